/*
 * Holds the four text views of the common popup, negative and positive buttons, message and title,
 * for a subclass to fill in; the buttons are typed as text views, not Button widgets.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of popup_common: title, message and the two buttons.
 */
public abstract class PopupBaseBinding extends ViewDataBinding {
    public final AppCompatTextView btnNegative;
    public final AppCompatTextView btnPositive;
    public final AppCompatTextView popupMessage;
    public final AppCompatTextView popupTitle;

    public PopupBaseBinding(Object bindingComponent, View view, AppCompatTextView btnNegative,
            AppCompatTextView btnPositive, AppCompatTextView popupMessage, AppCompatTextView popupTitle) {
        // Zero observable slots, so the popup watches no fields.
        super(bindingComponent, view, 0);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.popupMessage = popupMessage;
        this.popupTitle = popupTitle;
    }
}
