/*
 * Declares the views of a detail layout, including a lock-number holder binding and the shared
 * title-bar binding. It publishes two of them under a second field name. Every field is fixed at
 * construction, and the class binds nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDetailBinding extends ViewDataBinding {
    public final HolderEditLockNumberBaseBinding includedLayout;
    public final ApcLayoutTitleBinding includedTitleBar;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView actionText;
    public final AppCompatTextView descText;
    public final AppCompatTextView titleText;
    /** The names the screen reads for the same views. */
    public final ApcLayoutTitleBinding includedTitle;
    public final AppCompatTextView optionText;

    public LayoutDetailBinding(Object bindingComponent, View root, HolderEditLockNumberBaseBinding includedLayout, ApcLayoutTitleBinding includedTitleBar, AppCompatTextView titleText, ConstraintLayout contentLayout, AppCompatTextView descText, AppCompatTextView actionText) {
        // Two observable local fields are declared, so a subclass's onFieldChange must handle
        // local ids 0 and 1.
        super(bindingComponent, root, 2);
        this.includedLayout = includedLayout;
        this.includedTitleBar = includedTitleBar;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.descText = descText;
        this.actionText = actionText;
        // includedTitle and includedTitleBar hold the same binding object, and optionText and
        // titleText hold the same view. A change made through either name is seen through the
        // other.
        this.includedTitle = includedTitleBar;
        this.optionText = titleText;
    }
}
