/*
 * Shared zero-argument Kotlin action that does nothing and returns Unit; callers reuse the static
 * instance instead of creating their own.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FingerEnrolYesAction extends Lambda implements Function0 {
    public static final FingerEnrolYesAction instance = new FingerEnrolYesAction(0);

    public FingerEnrolYesAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
