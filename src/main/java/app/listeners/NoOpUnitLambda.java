/*
 * Kotlin zero-argument function that does nothing and returns Unit, for places such as a dialog
 * button that need an action where nothing should happen.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpUnitLambda extends Lambda implements Function0 {
    /**
     * One shared instance; the class holds no state, so a single copy serves every caller.
     */
    public static final NoOpUnitLambda INSTANCE = new NoOpUnitLambda(0);

    public NoOpUnitLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
