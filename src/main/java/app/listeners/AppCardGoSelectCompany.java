/*
 * Zero-argument action that clears the stored login state, opens the company selection screen and
 * finishes the app card login activity, so Back cannot return to it.
 */
package app.listeners;

import android.content.Intent;

import com.belrelor.com.belrelor.welfare.view.AppCardLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;

import common.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppCardGoSelectCompany extends Lambda implements Function0 {
    public final AppCardLoginActivity activity;

    public AppCardGoSelectCompany(AppCardLoginActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // State is cleared before the new screen starts, so that screen begins with no saved
        // login.
        AppUtils.clearLoginState();
        AppCardLoginActivity activity = this.activity;
        Intent intent = new Intent(activity, SelectCompanyActivity.class);
        activity.startActivity(intent);
        activity.finish();
        return Unit.INSTANCE;
    }
}
