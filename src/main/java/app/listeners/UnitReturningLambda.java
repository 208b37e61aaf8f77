package app.listeners;

/**
 * c() has no side effects, so the single INSTANCE can be shared.
 */
public final class UnitReturningLambda extends tc.l_2 implements sc.a_2 {
    public static final UnitReturningLambda INSTANCE = new UnitReturningLambda(0);

    public UnitReturningLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object c() {
        return fc.o_2.a;
    }
}
