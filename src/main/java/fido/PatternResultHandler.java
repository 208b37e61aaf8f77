package fido;

/**
 * Receives the pattern verifier's result (the library's PatternMgr) and finishes the operation through the FIDO server.
 */
public final class PatternResultHandler extends VerifierResultHandler {

    public PatternResultHandler(FidoController fidoController) {
        super(fidoController);
    }
}
