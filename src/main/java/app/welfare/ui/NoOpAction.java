package app.welfare.ui;

public final class NoOpAction extends tc.l_2 implements sc.a_2 {
    /**
     * Shared zero-argument action that does nothing and returns at once.
     */
    public static final NoOpAction instance = new NoOpAction(0);

    @Override
    public final Object c() {
        return fc.o_2.a;
    }

    public NoOpAction(int arity) {
        super(arity);
    }
}
