package com.belrelor.plus.widget;

import android.view.View;

/** The password field gets focus: the secure keypad opens for it (unless it is open already). */
class PasswordFocusListener implements View.OnFocusChangeListener {
    private final LoginLayout layout;

    PasswordFocusListener(LoginLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && layout.getNFilterVisibility() != View.VISIBLE) {
            v.performClick();
        }
    }
}
