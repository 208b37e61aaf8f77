/*
 * Handles the result of a FIDO fingerprint operation started from the finger login screen, using
 * the two member numbers given when the handler is built. For the result code with ordinal 0 and
 * non-empty data, it stores both numbers in preferences and passes the data to
 * FingerLoginActivity.onAuthenticatorSelected with FINGER_PRINT. Null or empty data shows a cancel
 * toast instead. Any other code schedules a FidoRetryRunnable on the main thread 100 ms later.
 */
package app.listeners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoAuthenticator;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoResponse;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoResultCode;
import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;
import com.belrelor.plus.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import prefs.PrefsHelper;
import tasks.FidoRetryRunnable;

/**
 * Built as a Kotlin one-argument function (arity 1 passed to Lambda), so it can be given wherever
 * a (FidoResponse) -> Unit callback is expected; invoke always returns Unit.
 */
public final class FidoResultHandler extends Lambda<Unit> implements Function1<FidoResponse, Unit> {
    public final String customerMgmtNo;
    public final String itgspMbNo;
    public final FingerLoginActivity activity;

    public FidoResultHandler(FingerLoginActivity fingerLoginActivity, String customerMgmtNo, String itgspMbNo) {
        super(1);
        this.customerMgmtNo = customerMgmtNo;
        this.itgspMbNo = itgspMbNo;
        this.activity = fingerLoginActivity;
    }

    @Override
    public final Unit invoke(FidoResponse response) {
        Intrinsics.checkNotNullParameter(response, "it");
        FidoResultCode resultCode = response.getResultCode();
        FingerLoginActivity fingerLoginActivity = this.activity;
        // The branch depends on the enum constant's position, not its name, so reordering
        // FidoResultCode's constants changes which result counts as success here.
        int iOrdinal = resultCode.ordinal();
        if (iOrdinal == 0) {
            response.getData();
            // Both preference writes happen before onAuthenticatorSelected is called; empty data
            // is treated the same as null and counts as cancelled.
            if (response.getData() != null && response.getData().length() > 0) {
                PrefsHelper.putString(HppApplication.AppAccessors.getConfigValue().getContext(), "pref_cst_mngt_no_for_new_fido", this.customerMgmtNo);
                PrefsHelper.putString(HppApplication.AppAccessors.getConfigValue().getContext(), "pref_itgsp_mb_no_for_fido", this.itgspMbNo);
                FingerLoginActivity.onAuthenticatorSelected(fingerLoginActivity, FidoAuthenticator.FINGER_PRINT, response.getData(), this.itgspMbNo);
            } else {
                Context appContext = HppApplication.AppAccessors.getAppContext();
                Toast.makeText(appContext, fingerLoginActivity.getApplication().getString(R.string.app_fido_cancel), Toast.LENGTH_SHORT).show();
            }
        } else {
            // The runnable gets the failed response, the value 5 and the activity; because it is
            // posted, it runs only after this invoke has returned.
            new Handler(Looper.getMainLooper()).postDelayed(new FidoRetryRunnable(response, 5, fingerLoginActivity), 100L);
        }
        return Unit.INSTANCE;
    }
}
