package handlers;

import android.app.Activity;
import android.content.Intent;

import common.AppUtils;
import prefs.PrefsHelper;

/**
 * The language switch of the login screens: the stored locale ("pref_locale", which BaseActivity applies to every
 * screen) flips between Korean and English, and the screen starts again in the new language.
 */
public final class LocaleToggle {
    private LocaleToggle() {
    }

    public static void toggle(Activity activity) {
        String next = "en".equals(PrefsHelper.getString(activity, "pref_locale")) ? "ko" : "en";
        Intent relaunch = new Intent(activity.getIntent());
        relaunch.setClass(activity, activity.getClass());
        AppUtils.changeLocale(next, activity, relaunch);
    }
}
