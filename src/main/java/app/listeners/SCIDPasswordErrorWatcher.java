/*
 * Reacts to each change of the password field's text. Empty text hides the password clear button
 * and paints the underline dark; any text shows the button and paints the underline in the
 * screen's errorColor. Unlike the ID watcher, it recolors no label, and the before and after hooks
 * do nothing.
 */
package app.listeners;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;

/**
 * Watches the password error text. It toggles the password clear button and
 * underline color.
 */
public final class SCIDPasswordErrorWatcher implements TextWatcher {
    public final SCIDLoginActivity activity;
    public SCIDPasswordErrorWatcher(SCIDLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The null check comes first, so toString and length are never called on null text.
        if (charSequence == null || kotlin.jvm.internal.Intrinsics.areEqual(charSequence.toString(), "") || charSequence.length() <= 0) {
            // INVISIBLE rather than GONE keeps the button's room, so the layout does not shift as
            // text comes and goes.
            activity.getBinding().passwordClearButton.setVisibility(View.INVISIBLE);
            activity.getBinding().passwordUnderline.setBackgroundColor(Color.parseColor("#111111"));
        } else {
            activity.getBinding().passwordClearButton.setVisibility(View.VISIBLE);
            // errorColor must be parseable by Color.parseColor, or this throws
            // IllegalArgumentException.
            activity.getBinding().passwordUnderline.setBackgroundColor(Color.parseColor(activity.errorColor));
        }
    }
}
