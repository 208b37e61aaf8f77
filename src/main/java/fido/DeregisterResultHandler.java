/*
 * Handles the library result for a deregistration request. A non-null result has its text handed
 * to the library's deregistration step, with a DeregistrationHandler bound to the main looper to
 * receive the outcome. A null result ends the operation as FAIL with empty contents.
 */
package fido;

import android.os.Looper;

import com.crosscert.fidota.Fido;
import com.crosscert.fidota.error.FidoResult;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoResultCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeregisterResultHandler extends Lambda implements Function1 {

    public final FidoController controller;

    public DeregisterResultHandler(FidoController fidoController) {
        super(1);
        controller = fidoController;
    }

    @Override
    public final Object invoke(Object obj) {
        FidoResult fidoResult = (FidoResult)obj;
        FidoController fido = controller;
        Unit unit;
        if (fidoResult != null) {
            String resultText = fidoResult.toString();
            Looper mainLooper = Looper.getMainLooper();
            DeregistrationHandler deregisterResultListener = new DeregistrationHandler(fido, mainLooper);
            Fido library = fido.fido;
            // Without a library instance from initialize, no call is made here and no result
            // reaches the caller from this path.
            if (library != null) {
                library.deRegistrationExecute(resultText, deregisterResultListener);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            fido.finishOperation(FidoResultCode.FAIL, "");
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
