package app.welfare.ui;

import com.belrelor.com.belrelor.welfare.SplashActivity;

/**
 * Starts SplashStartupCoroutine and returns at once, without waiting for it to finish.
 */
public final class SplashStartAction extends tc.l_2 implements sc.a_2 {
    public final SplashActivity activity;

    public SplashStartAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        // launch the startup coroutine on the main dispatcher
        fc.n_2.q(lf.c0_2.a(qf.q_2.a), null, new SplashStartupCoroutine(this.activity, null), 3);
        return fc.o_2.a;
    }
}
