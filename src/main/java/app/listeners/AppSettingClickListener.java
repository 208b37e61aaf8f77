/*
 * Handles clicks on the member app-setting screen, choosing the action by the mode fixed at
 * construction, so one class can serve several views that each have their own mode.
 */
package app.listeners;

import android.view.View;

import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity;
import common.AppUtils;

/**
 * mode 0 goes back. Every other mode opens the "com.belrelor.plus" package.
 */
public final class AppSettingClickListener implements View.OnClickListener {
    public final AppSettingMemberActivity activity;
    public final int mode;
    public AppSettingClickListener(AppSettingMemberActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any value other than 0, negatives included, falls to the default branch, which opens the
        // package with the host activity as context.
        switch (mode) {
            case 0:
                final AppSettingMemberActivity host = activity;
                host.onBackPressed();
                break;
            default:
                AppSettingMemberActivity target = activity;
                AppUtils.openPackage(target, "com.belrelor.plus", null);
        }
    }
}
