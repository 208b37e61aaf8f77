package app.listeners;

import fc.o_2;
import sc.a_2;
import tc.l_2;

/**
 * 아무 동작도 하지 않는 빈 액션 (Empty Action) 입니다.
 */
public final class NoOpAction extends l_2 implements a_2 {
    /**
     * Shared instance for callers that need an action that does nothing.
     */
    public static final NoOpAction instance = new NoOpAction(0);

    @Override
    public Object c() {
        return o_2.a;
    }

    public NoOpAction(int i) {
        super(i);
    }
}
