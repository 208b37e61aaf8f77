/*
 * Handles the splash list response by routing each item with a non-empty value on the first
 * character of its code. Codes starting with 0 are added to HppApplication.pendingItems, and codes
 * 01, 02 and 03 are also saved as the splash background, logo and image preferences. Codes
 * starting with 1 are added to cachedItems. Both kinds have their value preloaded as an image.
 * After the loop, setupIntroImages runs unless the activity has been destroyed.
 */
package app.welfare.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.text.StringsKt;

import com.belrelor.com.belrelor.welfare.SplashActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;

import api.SplashListItem;
import api.SplashListResponse;
import common.AppUtils;
import util.Logger;
import prefs.PrefsHelper;

public final class SplashConfigCallback implements Callback<SplashListResponse> {
    public final SplashActivity activity;

    public SplashConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * A failure is only traced: no preference changes, and setupIntroImages is not called.
     */
    @Override
    public final void onFailure(Call<SplashListResponse> call, Throwable t) {
        String str = this.activity.tag;
        Logger.trace(str);
    }

    @Override
    public final void onResponse(Call<SplashListResponse> call, Response<SplashListResponse> response) {
        // A non-2xx response or an empty body changes nothing and skips setupIntroImages, the same
        // as onFailure.
        if (response.isSuccessful()) {
            SplashListResponse splashListResponse = response.body();
            if (splashListResponse != null) {
                for (Object element : splashListResponse.getItems()) {
                    SplashListItem item = (SplashListItem) element;
                    // Example: {code "02", value "x"} is stored under pref_splash_logo, added to
                    // pendingItems and preloaded; {code "15"} goes to cachedItems only; {code
                    // "2"}, or any item with an empty value, is skipped.
                    if (item.getValue() != null && item.getValue().length() > 0) {
                        // codes starting with "0" configure the splash screen itself
                        if (StringsKt.startsWith(item.getCode(), "0", false)) {
                            switch (item.getCode()) {
                                case "01":
                                    PrefsHelper.putString(HppApplication.AppAccessors.getConfigValue().getPreferences(), "pref_splash_bg", item.getValue());
                                    break;
                                case "02":
                                    PrefsHelper.putString(HppApplication.AppAccessors.getConfigValue().getPreferences(), "pref_splash_logo", item.getValue());
                                    break;
                                case "03":
                                    PrefsHelper.putString(HppApplication.AppAccessors.getConfigValue().getPreferences(), "pref_splash_img", item.getValue());
                                    break;
                                default:
                                    break;
                            }
                            // Other codes starting with 0, such as 04, match no case in the switch
                            // but are still added and preloaded.
                            HppApplication.pendingItems.add(item);
                            AppUtils.preloadImage(HppApplication.AppAccessors.getAppContext(), String.valueOf(item.getValue()));
                            continue;
                        }
                        if (StringsKt.startsWith(item.getCode(), "1", false)) {
                            HppApplication.cachedItems.add(item);
                            AppUtils.preloadImage(HppApplication.AppAccessors.getAppContext(), String.valueOf(item.getValue()));
                        }
                    }
                }
                // The response can arrive after the splash screen is gone, so the UI step runs
                // only on a live activity.
                if (!this.activity.isDestroyed()) {
                    this.activity.setupIntroImages();
                }
            }
        }
    }
}
