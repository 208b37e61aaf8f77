package ui;

import android.content.Intent;
import android.view.View;

import com.belrelor.com.belrelor.welfare.MainActivity;
import com.belrelor.com.belrelor.welfare.SCWebViewActivity;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;

import config.ServerConfig;

/**
 * Developer menu: actionType 0 opens the ID/password login, any other value the exit pop-up page
 * in the web view (webViewFlag "exitPopupUrl", whose URL travels in the extra of the same name).
 */
public final class PermissionClickListener implements View.OnClickListener {
    /** The web host's exit pop-up page, under ServerConfig.baseUrl. */
    public static final String EXIT_POPUP_PATH = "/common/exitPopup.do";

    public final int actionType;
    public final MainActivity activity;

    public PermissionClickListener(MainActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (this.actionType) {
            case 0:
                activity.startActivity(new Intent(activity, SCIDLoginActivity.class));
                return;
            default:
                Intent intent = new Intent(activity, SCWebViewActivity.class);
                intent.putExtra("webViewFlag", "exitPopupUrl");
                intent.putExtra("exitPopupUrl", ServerConfig.getBaseUrl() + EXIT_POPUP_PATH);
                activity.startActivity(intent);
                return;
        }
    }
}
