package app.listeners;

import android.content.Intent;

import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;
import common.AppUtils;

public final class NavigateToSelectCompanyAction extends tc.l_2 implements sc.a_2 {
    public final FingerLoginActivity activity;
    public NavigateToSelectCompanyAction(FingerLoginActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        // The stack is cleared first. The new screen then starts before this one finishes, so a
        // screen is always showing.
        AppUtils.clearStack();
        Intent intent = new Intent(activity, SelectCompanyActivity.class);
        activity.startActivity(intent);
        activity.finish();

        return fc.o_2.a;
    }
}
