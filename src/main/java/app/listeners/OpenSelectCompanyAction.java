/*
 * Callback from the SCID login screen that clears the stored login state, opens
 * SelectCompanyActivity and finishes the login screen.
 */
package app.listeners;

import android.content.Intent;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;

import common.AppUtils;

public final class OpenSelectCompanyAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final SCIDLoginActivity activity;

    public OpenSelectCompanyAction(SCIDLoginActivity sCIDLoginActivity) {
        super(0);
        this.activity = sCIDLoginActivity;
    }

    @Override
    public final kotlin.Unit invoke() {
        AppUtils.clearLoginState();
        SCIDLoginActivity sCIDLoginActivity = this.activity;
        sCIDLoginActivity.startActivity(new Intent(sCIDLoginActivity, SelectCompanyActivity.class));
        // finish() drops the login screen from the back stack, so back from the company screen
        // does not return to it.
        sCIDLoginActivity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
