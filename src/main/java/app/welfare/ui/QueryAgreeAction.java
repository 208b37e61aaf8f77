package app.welfare.ui;

import com.belrelor.com.belrelor.welfare.application.HppApplication;

import prefs.PrefsHelper;

public final class QueryAgreeAction extends tc.l_2 implements sc.a_2 {
    public final sc.a_2<fc.o_2> callback;

    public QueryAgreeAction(sc.a_2<fc.o_2> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Object c() {
        // The agreement is saved before the callback runs, so it stays saved even if the callback
        // throws.
        PrefsHelper.putBoolean(HppApplication.AppAccessors.getPreferenceStore().getPreferences(), "query_all_package_agree", Boolean.TRUE);
        this.callback.c();
        return fc.o_2.a;
    }
}
