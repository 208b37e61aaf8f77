/*
 * Handles a FIDO fingerprint result for the fingerprint login screen. A success with non-empty
 * data passes that data, the FINGER_PRINT authenticator and the login id captured at construction
 * to onAuthenticatorSelected. A success with null or empty data shows a cancel toast. Every other
 * result code goes to FidoFailureRunnable, posted on the main looper 100 ms later.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoAuthenticator;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoResponse;
import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;
import com.belrelor.plus.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FingerFidoResultHandler extends Lambda<Unit> implements Function1<FidoResponse, Unit> {
    public final FingerLoginActivity activity;
    public final String loginId;

    public FingerFidoResultHandler(FingerLoginActivity activity, String loginId) {
        super(1);
        this.activity = activity;
        this.loginId = loginId;
    }

    @Override
    public final Unit invoke(FidoResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        switch (it.getResultCode()) {
            case SUCCESS:
                it.getData();
                // Null or empty data on success takes the toast path, not the failure runnable.
                if (it.getData() != null && it.getData().length() > 0) {
                    FingerLoginActivity.onAuthenticatorSelected(activity, FidoAuthenticator.FINGER_PRINT, it.getData(), loginId);
                    break;
                } else {
                    Toast.makeText(HppApplication.AppAccessors.getAppContext(), activity.getApplication().getString(R.string.app_fido_cancel), Toast.LENGTH_SHORT).show();
                    break;
                }
            default:
                // A Handler bound to the main looper lets this run from any thread, and the 100 ms
                // delay runs the failure handling after the current work on that looper.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ui.FidoFailureRunnable(it, 8, activity), 100L);
                break;
        }
        return Unit.INSTANCE;
    }
}
