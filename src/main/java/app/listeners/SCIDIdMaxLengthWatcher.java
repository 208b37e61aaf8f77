/*
 * Watches the ID field on SCIDLoginActivity and hides the keyboard when its text reaches exactly
 * 15 characters; only onTextChanged does any work.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SCIDIdMaxLengthWatcher implements TextWatcher {
    public final SCIDLoginActivity activity;

    public SCIDIdMaxLengthWatcher(SCIDLoginActivity sCIDLoginActivity) {
        this.activity = sCIDLoginActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        SCIDLoginActivity sCIDLoginActivity = this.activity;
        // Hide the keyboard once the ID field reaches 15 characters
        if (sCIDLoginActivity.getBinding().idInput.isFocusable()) {
            String strValueOf = String.valueOf(charSequence);
            // Only the exact length counts. Typing the 15th character hides the keyboard, but a
            // paste that jumps from 10 to 16 characters does not, and deleting back down to 15
            // hides it again. Nothing happens while the field is not focusable.
            if (Intrinsics.areEqual(strValueOf, "") || charSequence == null || charSequence.length() != 15) {
                return;
            }
            sCIDLoginActivity.hideKeyboard();
        }
    }
}
