/*
 * Runs when the lock-number login screen switches company: it clears the stored login state, opens
 * company selection and finishes the current screen.
 */
package app.listeners;

import android.content.Intent;

import com.belrelor.com.belrelor.welfare.view.LockNumberLoginInputActivity;
import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;

import common.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LockNumberLoginInputGoSelectCompany extends Lambda implements Function0 {
    public final LockNumberLoginInputActivity activity;

    public LockNumberLoginInputGoSelectCompany(LockNumberLoginInputActivity lockNumberLoginInputActivity) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        activity = lockNumberLoginInputActivity;
    }

    @Override
    public final Object invoke() {
        // The login state is cleared before the new screen starts, so company selection begins
        // with no login state.
        AppUtils.clearLoginState();
        LockNumberLoginInputActivity lockNumberLoginInputActivity = activity;
        Intent intent = new Intent(lockNumberLoginInputActivity, SelectCompanyActivity.class);
        lockNumberLoginInputActivity.startActivity(intent);
        lockNumberLoginInputActivity.finish();
        // Unit is returned because Function0 must yield a value.
        return Unit.INSTANCE;
    }
}
