package fido;

import com.crosscert.fidota.error.FidoErrorDefine;
import com.crosscert.fidota.error.FidoResult;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoParameter;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoResultCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Registration that replaces an earlier one: the library drops the user's old key when it creates the
 * new one, so after the server's reply this goes on exactly as RegisterResultHandler.
 */
public final class ExecuteDeregistrationBeforeRegistration extends Lambda implements Function1 {

    public final FidoController controller;
    public final FidoParameter parameter;

    public ExecuteDeregistrationBeforeRegistration(FidoController fidoController, FidoParameter fidoParameter) {
        super(1);
        this.controller = fidoController;
        this.parameter = fidoParameter;
    }

    @Override
    public final Object invoke(Object obj) {
        FidoResult fidoResult = (FidoResult) obj;
        if (fidoResult == null || fidoResult.errCode != FidoErrorDefine.ErrorCode.NO_ERROR.value()) {
            FidoController.finishWithCode(controller, FidoResultCode.FAIL);
            return Unit.INSTANCE;
        }
        return new RegisterResultHandler(controller, parameter).invoke(fidoResult);
    }
}
