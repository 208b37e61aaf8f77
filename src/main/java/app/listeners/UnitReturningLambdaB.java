package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * invoke() has no side effects, so the single INSTANCE can be shared.
 */
public final class UnitReturningLambdaB extends Lambda<Unit> implements Function0<Unit> {
    public static final UnitReturningLambdaB INSTANCE = new UnitReturningLambdaB(0);

    public UnitReturningLambdaB(int arity) {
        super(arity);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
