/*
 * No-argument function that clears the stored login state, opens the company selection screen and
 * closes the fingerprint login screen, then returns Unit as a Kotlin callback expects.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;

import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;
import common.AppUtils;

public final class FingerLoginGoSelectCompany extends Lambda implements Function0 {
    public final FingerLoginActivity activity;
    public FingerLoginGoSelectCompany(FingerLoginActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AppUtils.clearLoginState();
        Intent intent = new Intent(activity, SelectCompanyActivity.class);
        activity.startActivity(intent);
        // Finishing removes this activity from the back stack, so back from company selection does
        // not return here.
        activity.finish();

        return Unit.INSTANCE;
    }
}
