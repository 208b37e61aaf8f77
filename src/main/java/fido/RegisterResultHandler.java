/*
 * Runs once the server's registration reply has been parsed. A failed result ends the operation
 * with FAIL; otherwise the authenticator chosen in FidoParameter decides which local verifier runs
 * next. That verifier reports through its own result handler, which finishes the operation, so
 * this step only starts it. ExecuteDeregistrationBeforeRegistration also hands its successful
 * results here.
 */
package fido;

import com.crosscert.fidota.error.FidoErrorDefine;
import com.crosscert.fidota.error.FidoResult;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoParameter;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoResultCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the server's reply to the registration request and starts the local verifier that creates
 * the key, as AuthResultHandler does for authentication. A null result or an error code finishes the
 * operation with FAIL.
 */
public final class RegisterResultHandler extends Lambda implements Function1 {

    public final FidoController controller;
    public final FidoParameter parameter;

    public RegisterResultHandler(FidoController fidoController, FidoParameter fidoParameter) {
        super(1);
        this.controller = fidoController;
        this.parameter = fidoParameter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The result is null when ServerResponseHandler had no reply or no library instance to
        // parse it with.
        FidoResult fidoResult = (FidoResult) obj;
        if (fidoResult == null || fidoResult.errCode != FidoErrorDefine.ErrorCode.NO_ERROR.value()) {
            FidoController.finishWithCode(controller, FidoResultCode.FAIL);
            return Unit.INSTANCE;
        }
        // Fingerprint needs no passcode, while PIN and pattern pass the code the user entered to
        // their verifier. Any authenticator this switch does not list ends the operation with
        // UNSUPPORTED.
        switch (parameter.getAuthenticator()) {
            case FINGER_PRINT:
                FidoController.launchBiometricAuth(controller);
                break;
            case PIN:
                FidoController.launchPasscodeAuth(controller, parameter.getPassCode());
                break;
            case PATTERN:
                FidoController.launchPatternAuth(controller, parameter.getPassCode());
                break;
            default:
                FidoController.finishWithCode(controller, FidoResultCode.UNSUPPORTED);
                break;
        }
        // Unit is returned on every path; the outcome is reported only through the controller.
        return Unit.INSTANCE;
    }
}
