/*
 * Receives the library result from an authentication request and picks the next step. On success
 * it starts the verifier that matches the requested authenticator. On an error code or a null
 * result it ends the operation with FAIL through the controller, which resets its state and
 * notifies the caller.
 */
package fido;

import com.crosscert.fidota.error.FidoErrorDefine;
import com.crosscert.fidota.error.FidoResult;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoAuthenticator;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoParameter;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoResultCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthResultHandler extends Lambda implements Function1 {

    public final FidoParameter parameter;
    public final FidoController controller;

    public AuthResultHandler(FidoController fidoController, FidoParameter fidoParameter) {
        super(1);
        parameter = fidoParameter;
        controller = fidoController;
    }

    @Override
    public final Object invoke(Object obj) {
        FidoResult fidoResult = (FidoResult)obj;
        FidoController fido = controller;
        Unit unit;
        if (fidoResult != null) {
            // Only the exact NO_ERROR code continues; any other code ends the operation as FAIL.
            if (fidoResult.errCode == FidoErrorDefine.ErrorCode.NO_ERROR.value()) {
                FidoParameter fidoParameter = parameter;
                FidoAuthenticator authType = fidoParameter.getAuthenticator();
                // The passcode from the request serves both PIN and PATTERN. An authenticator with
                // no case here falls to default and nothing further happens.
                switch(authType) {
                    case FINGER_PRINT:
                        FidoController.launchBiometricAuth(fido);
                        break;
                    case PIN:
                        FidoController.launchPasscodeAuth(fido, fidoParameter.getPassCode());
                        break;
                    case PATTERN:
                        FidoController.launchPatternAuth(fido, fidoParameter.getPassCode());
                        break;
                    default:
                        break;
                }
            } else {
                FidoController.finishWithCode(fido, FidoResultCode.FAIL);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit is null only when the result was null, so this branch reports FAIL for a missing
        // result.
        if (unit == null) {
            FidoController.finishWithCode(fido, FidoResultCode.FAIL);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
