package app.welfare.ui;

import com.belrelor.com.belrelor.welfare.SplashActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;

import api.SplashListItem;
import api.SplashListResponse;
import common.AppUtils;
import util.Logger;
import prefs.PrefsHelper;

public final class SplashConfigCallback implements sg.e_2<SplashListResponse> {
    public final SplashActivity activity;

    public SplashConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * A failure is only traced: no preference changes, and onSplashConfigLoaded is not called.
     */
    @Override
    public final void a(sg.c_2<SplashListResponse> call, Throwable t) {
        String str = this.activity.tag;
        t.getMessage();
        DebugLog.trace(str);
    }

    @Override
    public final void b(sg.c_2<SplashListResponse> call, sg.a0_2<SplashListResponse> response) {
        // An unsuccessful or bodiless response changes nothing and does not notify the activity.
        if (response.a.b()) {
            SplashListResponse splashListResponse = response.b;
            if (splashListResponse != null) {
                for (Object element : splashListResponse.getItems()) {
                    SplashListItem item = (SplashListItem) element;
                    // Items with a null or empty value are ignored entirely.
                    if (item.getValue() != null && item.getValue().length() > 0) {
                        // codes starting with "0" configure the splash screen itself
                        if (jf.j_2.N(item.getCode(), "0")) {
                            // "01", "02" and "03" store background, logo and image values. Other
                            // codes in this branch are still queued and preloaded, but not stored.
                            switch (item.getCode()) {
                                case "01":
                                    PrefsHelper.putString(HppApplication.AppAccessors.getPreferenceStore().getPreferences(), "pref_splash_bg", item.getValue());
                                    break;
                                case "02":
                                    PrefsHelper.putString(HppApplication.AppAccessors.getPreferenceStore().getPreferences(), "pref_splash_logo", item.getValue());
                                    break;
                                case "03":
                                    PrefsHelper.putString(HppApplication.AppAccessors.getPreferenceStore().getPreferences(), "pref_splash_img", item.getValue());
                                    break;
                                default:
                                    break;
                            }
                            HppApplication.pendingItems.add(item);
                            AppUtils.preloadImage(HppApplication.AppAccessors.getApplication(), String.valueOf(item.getValue()));
                            // Skips the second code check, so an item handled above is never also
                            // added to cachedItems.
                            continue;
                        }
                        if (jf.j_2.N(item.getCode(), "1")) {
                            HppApplication.cachedItems.add(item);
                            AppUtils.preloadImage(HppApplication.AppAccessors.getApplication(), String.valueOf(item.getValue()));
                        }
                    }
                }
                // The response can arrive after the splash activity is destroyed, so the activity
                // is only notified while it is alive.
                if (!this.activity.isDestroyed()) {
                    this.activity.onSplashConfigLoaded();
                }
            }
        }
    }
}
