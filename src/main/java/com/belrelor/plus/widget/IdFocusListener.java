package com.belrelor.plus.widget;

import android.view.View;

/** The ID field gets focus: the secure keypad closes (the system keyboard serves the ID). */
class IdFocusListener implements View.OnFocusChangeListener {
    private final LoginLayout layout;

    IdFocusListener(LoginLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            layout.hideKeypad();
        }
    }
}
