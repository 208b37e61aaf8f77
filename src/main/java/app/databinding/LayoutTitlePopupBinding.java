/*
 * Abstract base for the popup title bar binding: it holds the close icon, root layout and title
 * text as public final fields set once by the constructor, and declares no observable local
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the popup title include (layout_title_popup): the title text and the close icon.
 */
public abstract class LayoutTitlePopupBinding extends ViewDataBinding {
    public final AppCompatImageView closeImage;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;

    public LayoutTitlePopupBinding(Object bindingComponent, View view, AppCompatImageView closeImage,
            ConstraintLayout rootLayout, AppCompatTextView titleText) {
        // Zero local fields, so no observed objects are tracked for change callbacks.
        super(bindingComponent, view, 0);
        this.closeImage = closeImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
