/*
 * Click handler for two AppSettingMemberActivity buttons, chosen by action: 0 opens the app's
 * system settings page through AppUtils, and any other value returns to SCWebViewActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belrelor.com.belrelor.welfare.SCWebViewActivity;
import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity;
import common.AppUtils;

public final class MemberSettingClickListener implements View.OnClickListener {
    public final int action;
    public final AppSettingMemberActivity activity;

    public MemberSettingClickListener(AppSettingMemberActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AppSettingMemberActivity activity = this.activity;
        switch (action) {
            case 0:
                AppUtils.openAppSettings(activity);
                return;
            default:
                Intent intent = new Intent(activity, SCWebViewActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing SCWebViewActivity in the task
                // and drops the activities above it; finish also closes this screen, so pressing
                // back does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                return;
        }
    }
}
