package app.welfare.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belrelor.com.belrelor.welfare.SCWebViewActivity;
import com.belrelor.com.belrelor.welfare.view.AppSettingNonMemberActivity;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;

import config.ServerConfig;

/**
 * Click listener shared by several screens; the index picks the case:
 * 4 AppSettingNonMemberActivity: the login button opens the stored login type's screen.
 * 9 SCIDLoginActivity: "find ID" opens the web page for it.
 * 10 SelectCompanyActivity: confirm picks the first company the search shows (as a tap on that row would).
 */
public final class ClickListenerImpl implements View.OnClickListener {
    public final int index;
    public final Object host;

    public ClickListenerImpl(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 4:
                ((AppSettingNonMemberActivity) this.host).openLogin();
                return;
            case 9: {
                SCIDLoginActivity activity = (SCIDLoginActivity) this.host;
                Intent intent = new Intent(activity, SCWebViewActivity.class);
                intent.putExtra("webViewFlag", "exitPopupUrl");
                intent.putExtra("exitPopupUrl", ServerConfig.getBaseUrl() + "/me/login/PFLBME15C002.do");
                activity.startActivity(intent);
                return;
            }
            case 10: {
                SelectCompanyActivity activity = (SelectCompanyActivity) this.host;
                ListView list = activity.binding.listCompany;
                if (list.getAdapter() != null && list.getAdapter().getCount() > 0) {
                    list.performItemClick(null, 0, list.getAdapter().getItemId(0));
                }
                return;
            }
            default:
                return;
        }
    }
}
