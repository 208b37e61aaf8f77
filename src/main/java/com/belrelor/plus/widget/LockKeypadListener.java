/*
 * Forwards each secure-keypad event unchanged to the layout's onKeypadEvent. KeypadClickListener
 * attaches a new one each time it sets the keypad up for the password.
 */
package com.belrelor.plus.widget;

import com.melvivio.nfilter.a.a.c_2;

import core.infra.app.util.SecureKeypad;

/** Hands each keypad event to the login panel. */
class LockKeypadListener implements SecureKeypad.OnKeypadListener {
    private final LoginLayout layout;

    LockKeypadListener(LoginLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onKeypadEvent(c_2 event) {
        layout.onKeypadEvent(event);
    }
}
