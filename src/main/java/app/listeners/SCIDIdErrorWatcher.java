/*
 * Text watcher on the ID field of the SCID login screen that updates the clear button, label and
 * underline on every change; only onTextChanged does any work.
 */
package app.listeners;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;

public final class SCIDIdErrorWatcher implements TextWatcher {
    public final SCIDLoginActivity activity;
    public SCIDIdErrorWatcher(SCIDLoginActivity activity) {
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
        // A null or empty text hides the clear button and paints the label and underline #111111.
        // Any text shows the button and uses the screen's errorColor, which Color.parseColor must
        // be able to parse. For example, typing one character switches to errorColor and deleting
        // it switches back; INVISIBLE keeps the button's space in the layout.
        if (charSequence == null || kotlin.jvm.internal.Intrinsics.areEqual(charSequence.toString(), "") || charSequence.length() <= 0) {
            activity.getBinding().idClearButton.setVisibility(View.INVISIBLE);
            activity.getBinding().idLabel.setTextColor(Color.parseColor("#111111"));
            activity.getBinding().idUnderline.setBackgroundColor(Color.parseColor("#111111"));
        } else {
            activity.getBinding().idClearButton.setVisibility(View.VISIBLE);
            activity.getBinding().idLabel.setTextColor(Color.parseColor(activity.errorColor));
            activity.getBinding().idUnderline.setBackgroundColor(Color.parseColor(activity.errorColor));
        }
    }
}
