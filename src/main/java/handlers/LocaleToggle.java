package handlers;

import android.app.Activity;
import android.content.Intent;

import com.belrelor.com.belrelor.welfare.application.HppApplication;

import util.PrefsHelper;

/**
 * The language switch of the login screens: the stored locale ("pref_locale", which BaseActivity applies to every
 * screen) flips between Korean and English, and the screen starts again in the new language.
 */
public final class LocaleToggle {
    private LocaleToggle() {
    }

    public static void toggle(Activity activity) {
        String current = PrefsHelper.getValue(HppApplication.Companion.getConfigValue().getPreferences(), "pref_locale");
        String next = "en".equals(current) ? "ko" : "en";
        PrefsHelper.putValue(HppApplication.Companion.getConfigValue().getPreferences(), "pref_locale", next);
        Intent intent = new Intent(activity.getIntent());
        intent.setClass(activity, activity.getClass());
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }
}
