package fido;

import com.crosscert.fidota.Fido;
import com.crosscert.fidota.error.FidoResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Turns the FIDO server's reply (null when the request failed) into the library's FidoResult and hands it
 * to the next step. The library reads the reply's challenge for the verifier that runs next; the result's
 * toString() is the reply itself, which deregistration passes back to the library.
 */
public final class ServerResponseHandler extends Lambda implements Function1 {

    public final FidoController controller;
    public final Function1 next;

    public ServerResponseHandler(FidoController fidoController, Function1 next) {
        super(1);
        this.controller = fidoController;
        this.next = next;
    }

    @Override
    public final Object invoke(Object obj) {
        String reply = (String) obj;
        Fido fido = controller.fido;
        FidoResult result = reply != null && fido != null ? fido.processResponseMessage(reply) : null;
        next.invoke(result);
        return Unit.INSTANCE;
    }
}
