/*
 * Dismisses the screen's secure keypad when a change leaves the password field at exactly 20
 * characters. A change that leaves fewer or more characters, or any change while the field is not
 * focusable, does nothing. The before and after hooks are empty.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import keypad.NFilterKeypad;

/**
 * Closes the secure keypad at 20 characters, only while the password field is focusable.
 */
public final class SCIDPasswordMaxLengthWatcher implements TextWatcher {
    public final SCIDLoginActivity activity;
    public SCIDPasswordMaxLengthWatcher(SCIDLoginActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // While the field is not focusable, no text change closes the keypad, whatever its length.
        if (activity.getBinding().passwordInput.isFocusable()) {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(charSequence), "")) {
                if (charSequence != null) {
                    // Close the secure keypad once 20 characters are entered
                    if (charSequence.length() == 20) {
                        // Only the resulting length is compared, so deleting back down to 20
                        // characters also closes the keypad.
                        NFilterKeypad nFilterKeypad = activity.nFilterKeypad;
                        nFilterKeypad.dismiss();
                    }
                }
            }
        }
    }
}
