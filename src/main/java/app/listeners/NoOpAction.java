package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 아무 동작도 하지 않는 빈 액션 (Empty Action) 입니다.
 */
public final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Shared instance for callers that need an action that does nothing.
     */
    public static final NoOpAction instance = new NoOpAction(0);

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction(int arity) {
        super(arity);
    }
}
