/*
 * Focus listener for the SCID login screen. Gaining focus closes the nFilter keypad and clears the
 * id error on the id field, its error text and its title line. Losing focus re-validates the id
 * and hides the keyboard for the view that lost focus.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;

import keypad.NFilterKeypad;
import kotlin.jvm.internal.Intrinsics;
import keyboard.KeyboardUtils;

public final class SCIDLoginFocusListener implements View.OnFocusChangeListener {
    public final SCIDLoginActivity activity;

    public SCIDLoginFocusListener(SCIDLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SCIDLoginActivity activity = this.activity;
        if (hasFocus) {
            // The activity must initialise nFilterKeypad before any field gains focus; otherwise
            // this throws UninitializedPropertyAccessException.
            NFilterKeypad nFilterKeypad = activity.nFilterKeypad;
            if (nFilterKeypad == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nFilterKeypad");
                throw null;
            }
            nFilterKeypad.close();
            AppCompatEditText etextLoginId = activity.getBinding().etextLoginId;
            Intrinsics.checkNotNullExpressionValue(etextLoginId, "etextLoginId");
            AppCompatTextView textLoginIdError = activity.getBinding().textLoginIdError;
            Intrinsics.checkNotNullExpressionValue(textLoginIdError, "textLoginIdError");
            View vTitleLineId = activity.getBinding().vTitleLineId;
            Intrinsics.checkNotNullExpressionValue(vTitleLineId, "vTitleLineId");
            SCIDLoginActivity.clearError(activity, etextLoginId, textLoginIdError, vTitleLineId);
        } else {
            // validateId's return value is discarded, so losing focus never blocks anything.
            activity.validateId();
            // checkNotNull throws on a null view before the keyboard call.
            Intrinsics.checkNotNull(view);
            KeyboardUtils.setKeyboardVisible(activity, view, false);
        }
    }
}
