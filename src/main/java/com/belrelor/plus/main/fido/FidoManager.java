package com.belrelor.plus.main.fido;

import android.app.Activity;

import com.samsung.sds.uma.client.devkit.UmaDevKit;

/** The plus app's FIDO (Samsung UMA) calls: login with the registered key, and registration of a user's key. */
public class FidoManager {
    private final UmaDevKit kit;

    public FidoManager(Activity activity) {
        this.kit = UmaDevKit.getInstance(activity);
    }

    /** Starts a FIDO login; false when the device offers none (nothing started). */
    public boolean tryLogin(UmaDevKit.UmaOperationListener listener) {
        if (!kit.isAvailable()) {
            return false;
        }
        kit.authenticate(listener);
        return true;
    }

    /** Starts registering the user's key; false when it cannot start here (the caller opens FidoRegActivity). */
    public boolean tryRegister(String userKey, UmaDevKit.UmaOperationListener listener) {
        if (!kit.isAvailable() || userKey == null || userKey.isEmpty()) {
            return false;
        }
        kit.register(userKey, listener);
        return true;
    }

    public boolean requestOperation(String userKey, UmaDevKit.UmaOperationListener listener) {
        return tryRegister(userKey, listener);
    }
}
