package app.welfare.ui;

public final class ExitOnDismissAction extends tc.l_2 implements sc.a_2 {
    public final BaseActivity activity;

    public ExitOnDismissAction(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        // Only button of the generic violation dialog; leaves the app.
        this.activity.exitApp2();
        throw null;
    }
}
