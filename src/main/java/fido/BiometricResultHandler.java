package fido;

/**
 * Receives the fingerprint verifier's result (the library's BiometricMgr) and finishes the operation through the FIDO server.
 */
public final class BiometricResultHandler extends VerifierResultHandler {

    public BiometricResultHandler(FidoController fidoController) {
        super(fidoController);
    }
}
