/*
 * Click listener for two MainActivity settings entries. An actionType of 0 sets up a permission
 * request whose callback leads to a login-flow check. Any other value opens
 * AppSettingMemberActivity.
 */
package app.welfare.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.belrelor.com.belrelor.welfare.MainActivity;
import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity;

import login.LoginFlowChecker;
import helper.PermissionCallbackWrapper;
import helper.PermissionRequester;

public final class SettingsClickListener implements View.OnClickListener {
    public final int actionType;
    public final MainActivity activity;

    public SettingsClickListener(MainActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (this.actionType) {
            case 0:
                PermissionRequester permissionRequester = new PermissionRequester(activity);
                // IgnoreLoginFlowResult.instance is passed to the checker as its result handler.
                LoginFlowChecker loginFlowChecker = new LoginFlowChecker(activity, IgnoreLoginFlowResult.instance);
                LoginFlowAction loginFlowAction = new LoginFlowAction(loginFlowChecker);
                // The checker is reached only through LoginFlowAction inside the requester's
                // callback, so it is not called directly here.
                permissionRequester.callback = new PermissionCallbackWrapper(loginFlowAction);
                // The request starts from a Runnable posted 500 ms later on a Handler tied to the
                // clicking thread's Looper. The value 10 is passed to DelayedStartRunnable as
                // given.
                new Handler().postDelayed(new ui.DelayedStartRunnable(10, permissionRequester), 500L);
                return;
            default:
                activity.startActivity(new Intent(activity, AppSettingMemberActivity.class));
                return;
        }
    }
}
