package app.listeners;

/**
 * A shared instance that does nothing. It can be passed wherever an action is required but no work
 * is wanted.
 */
public final class NoOpAction3 extends tc.l_2 implements sc.a_2 {
    public static final NoOpAction3 INSTANCE = new NoOpAction3(0);

    public NoOpAction3(int i) {
        super(i);
    }

    @Override
    public final Object c() {
        return fc.o_2.a;
    }
}
