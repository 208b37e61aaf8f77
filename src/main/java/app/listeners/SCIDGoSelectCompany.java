package app.listeners;

import android.content.Intent;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The company-change confirmation of the ID/password screen: company selection replaces the login screen.
 */
public final class SCIDGoSelectCompany extends Lambda<Unit> implements Function0<Unit> {
    public final SCIDLoginActivity activity;

    public SCIDGoSelectCompany(SCIDLoginActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        Intent intent = new Intent(activity, SelectCompanyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
        return Unit.INSTANCE;
    }
}
