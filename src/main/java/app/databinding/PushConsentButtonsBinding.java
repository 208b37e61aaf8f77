/*
 * Holds the two answer buttons of a push consent popup and its included popup title binding, all
 * passed in by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class PushConsentButtonsBinding extends ViewDataBinding {
    public final LayoutTitlePopupBinding includedTitle;
    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;

    public PushConsentButtonsBinding(Object bindingComponent, View root, AppCompatButton positiveButton, AppCompatButton negativeButton, LayoutTitlePopupBinding includedTitle) {
        // One observable local field, id 0, is declared.
        super(bindingComponent, root, 1);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.includedTitle = includedTitle;
    }
}
