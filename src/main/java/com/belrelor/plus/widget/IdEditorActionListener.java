package com.belrelor.plus.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** Next / Done on the ID goes on to the password (the secure keypad). */
class IdEditorActionListener implements TextView.OnEditorActionListener {
    private final LoginLayout layout;

    IdEditorActionListener(LoginLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            layout.et_idpw.performClick();
            return true;
        }
        return false;
    }
}
