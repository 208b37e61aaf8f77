package app.welfare.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The developer menu's login-flow check callback (SettingsClickListener): the result is not used.
 */
public final class IgnoreLoginFlowResult extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final IgnoreLoginFlowResult instance = new IgnoreLoginFlowResult();

    public IgnoreLoginFlowResult() {
        super(1);
    }

    @Override
    public final Unit invoke(Boolean result) {
        return Unit.INSTANCE;
    }
}
