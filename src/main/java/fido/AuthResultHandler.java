package fido;

import com.crosscert.fidota.error.FidoErrorDefine;
import com.crosscert.fidota.error.FidoResult;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoAuthenticator;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoParameter;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoResultCode;

/**
 * Receives the result of the authentication request step and starts the matching local verifier. A
 * null result or an error code finishes the operation with FAIL.
 */
public final class AuthResultHandler extends tc.l_2 implements sc.l_2 {

    public final FidoParameter parameter;
    public final FidoController controller;

    public AuthResultHandler(FidoController fidoController, FidoParameter fidoParameter) {
        super(1);
        parameter = fidoParameter;
        controller = fidoController;
    }

    @Override
    public final Object k(Object obj) {
        FidoResult fidoResult = (FidoResult)obj;
        FidoController fido = controller;
        fc.o_2 unit;
        if (fidoResult != null) {
            if (fidoResult.errCode == FidoErrorDefine.ErrorCode.NO_ERROR.value()) {
                FidoParameter fidoParameter = parameter;
                FidoAuthenticator authType = fidoParameter.getAuthenticator();
                // Other authenticator values start no verifier and do not finish the operation.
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
            unit = fc.o_2.a;
        } else {
            unit = null;
        }
        if (unit == null) {
            FidoController.finishWithCode(fido, FidoResultCode.FAIL);
            return fc.o_2.a;
        }
        return fc.o_2.a;
    }
}
