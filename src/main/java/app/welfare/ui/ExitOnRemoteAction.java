package app.welfare.ui;

public final class ExitOnRemoteAction extends tc.l_2 implements sc.a_2 {
    public final BaseActivity activity;

    public ExitOnRemoteAction(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        // Negative button of the remote-control dialog; leaves the app.
        this.activity.exitApp2();
        throw null;
    }
}
