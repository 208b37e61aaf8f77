package fido;

/**
 * Receives the PIN verifier's result (the library's PasscodeMgr) and finishes the operation through the FIDO server.
 */
public final class PasscodeResultHandler extends VerifierResultHandler {

    public PasscodeResultHandler(FidoController fidoController) {
        super(fidoController);
    }
}
