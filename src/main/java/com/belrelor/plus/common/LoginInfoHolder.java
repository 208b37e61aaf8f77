package com.belrelor.plus.common;

import java.util.ArrayList;
import java.util.List;

/** Holds the login cookie of the plus web pages and the screens that want login-info changes. */
public class LoginInfoHolder {
    private static final LoginInfoHolder INSTANCE = new LoginInfoHolder();
    public String cookie = "";
    private final List<Object> callbacks = new ArrayList<>();

    public static LoginInfoHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Object callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public synchronized void unregister(Object callback) {
        callbacks.remove(callback);
    }
}
