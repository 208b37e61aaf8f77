/*
 * Saves true under the preference key query_all_package_agree, then runs the wrapped callback.
 * Because the write comes first, the callback already sees the flag set. invoke returns Unit.
 */
package app.welfare.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.belrelor.com.belrelor.welfare.application.HppApplication;

import prefs.PrefsHelper;

public final class QueryAgreeAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> callback;

    public QueryAgreeAction(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        PrefsHelper.putBoolean(HppApplication.AppAccessors.getConfigValue().getPreferences(), "query_all_package_agree", Boolean.TRUE);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
