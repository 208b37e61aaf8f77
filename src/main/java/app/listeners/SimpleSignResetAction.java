/*
 * A Function0 that turns simple sign off by storing N under pref_simple_sign_yn.
 */
package app.listeners;

import com.belrelor.com.belrelor.welfare.application.HppApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import prefs.PrefsHelper;

public final class SimpleSignResetAction extends Lambda implements Function0 {
    /**
     * The action holds no state, so one shared instance serves every caller.
     */
    public static final SimpleSignResetAction INSTANCE = new SimpleSignResetAction(0);

    public SimpleSignResetAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        PrefsHelper.putString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_simple_sign_yn", "N");
        return Unit.INSTANCE;
    }
}
