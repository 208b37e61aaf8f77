package app.listeners;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;

/**
 * Always goes to main, whatever the flag.
 */
public final class SCIDLoginRetryLambda extends tc.l_2 implements sc.l_2 {
    public final SCIDLoginActivity activity;
    public SCIDLoginRetryLambda(SCIDLoginActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object k(Object obj) {
        // The value is unboxed though unused. A null or non-Boolean argument throws here.
        boolean it = ((Boolean) obj).booleanValue();
        int i = SCIDLoginActivity.DEFAULT_CODE;
        activity.goMain();
        return fc.o_2.a;
    }
}
