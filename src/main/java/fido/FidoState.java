package fido;

/**
 * FidoController's state: READY between operations, PROGRESS while one runs.
 */
public enum FidoState {
    READY,
    PROGRESS
}
