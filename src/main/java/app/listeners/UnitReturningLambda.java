package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * invoke() has no side effects, so the single INSTANCE can be shared.
 */
public final class UnitReturningLambda extends Lambda<Unit> implements Function0<Unit> {
    public static final UnitReturningLambda INSTANCE = new UnitReturningLambda(0);

    public UnitReturningLambda(int arity) {
        super(arity);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
