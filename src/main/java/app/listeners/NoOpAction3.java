/*
 * Zero-argument callback that does nothing and returns Unit. The single shared INSTANCE can be
 * passed wherever a no-op action is needed.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction3 extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction3 INSTANCE = new NoOpAction3(0);

    public NoOpAction3(int arity) {
        super(arity);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
