package handlers;

import android.content.Intent;
import android.view.View;

import com.belrelor.com.belrelor.welfare.SCWebViewActivity;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;

/**
 * Click listener shared by several screens; the index picks the case:
 * 7 SCIDLoginActivity: "find password" opens the web page for it. 8 SelectCompanyActivity: the close button.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int index;
    public final Object host;

    public ClickHandler(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 7: {
                SCIDLoginActivity activity = (SCIDLoginActivity) this.host;
                Intent intent = new Intent(activity, SCWebViewActivity.class);
                intent.putExtra("webViewFlag", "changePw");
                activity.startActivity(intent);
                return;
            }
            case 8:
                ((SelectCompanyActivity) this.host).finish();
                return;
            default:
                return;
        }
    }
}
