/*
 * Sends clicks on the login panel to the secure keypad. The lock-number view starts lock input,
 * and the password field sets the keypad up for the password. Any other view returns without
 * showing the keypad, and both handled cases end by making it visible.
 */
package com.belrelor.plus.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belrelor.plus.R;

/**
 * Opens the secure keypad: on the lock-number boxes for the lock number (startLockInput), on the password field
 * for the ID login's password (field "FieldNameId", letters and digits).
 */
class KeypadClickListener implements View.OnClickListener {
    private static final String FIELDNAME_ID = "FieldNameId";
    private static final int PASSWORD_MAX_LENGTH = 20;
    private final LoginLayout layout;

    KeypadClickListener(LoginLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.simple_lock_linear) {
            layout.startLockInput();
        } else if (v == layout.et_idpw) {
            // Closes the system keyboard that the ID field opened, so it does not stay over the
            // secure keypad.
            InputMethodManager imm = (InputMethodManager) layout.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(layout.et_id.getWindowToken(), 0);
            // Clears earlier input before the keypad is set up again for the password.
            layout.clearInput();
            layout.keypad.setFieldName(FIELDNAME_ID);
            layout.keypad.setInputTitle(R.string.text_title_login_password, PASSWORD_MAX_LENGTH);
            // A new listener on each click sends keypad events back to this layout.
            layout.keypad.setListener(new LockKeypadListener(layout));
            layout.keypad.setShuffleEnabled(true);
            layout.keypad.setToolbarEnabled(true);
            layout.keypad.setOptionFlags(0L);
        } else {
            // Returning here skips the setVisibility call, so a click on any other view never
            // shows the keypad.
            return;
        }
        layout.keypad.setVisibility(View.VISIBLE);
    }
}
