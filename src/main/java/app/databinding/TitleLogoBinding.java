/*
 * Holds one text view and one image view of a title-with-logo layout, passed in by a subclass. It
 * declares no observable local fields, so there is nothing to bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleLogoBinding extends ViewDataBinding {
    public final AppCompatImageView logoImage;
    public final AppCompatTextView titleText;

    public TitleLogoBinding(Object bindingComponent, View root, AppCompatTextView titleText, AppCompatImageView logoImage) {
        // Zero local fields means a subclass's onFieldChange is never called with a change.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.logoImage = logoImage;
    }
}
