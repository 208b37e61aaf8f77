/*
 * Declares the typed views of a title bar include: back, close and home icons, a menu container
 * with its text, a title, and a ConstraintLayout root. The constructor forwards the component and
 * view to ViewDataBinding. It then stores each view once in a final field, leaving all lookup to
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the settings title bar include (layout_title_main).
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    public final AppCompatImageView toolbarBack;
    public final AppCompatImageView toolbarClose;
    public final AppCompatImageView toolbarHome;
    public final ConstraintLayout toolbarMenu;
    public final AppCompatTextView toolbarMenuText;
    /**
     * Kept apart from the view passed to super; the constructor does not check that they are the
     * same object.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView toolbarTitle;

    public ToolbarBinding(Object bindingComponent, View view, AppCompatImageView toolbarBack,
            AppCompatImageView toolbarClose, AppCompatImageView toolbarHome, ConstraintLayout toolbarMenu,
            AppCompatTextView toolbarMenuText, ConstraintLayout rootLayout, AppCompatTextView toolbarTitle) {
        // Zero observable fields, so ViewDataBinding registers no listeners for this layout.
        super(bindingComponent, view, 0);
        this.toolbarBack = toolbarBack;
        this.toolbarClose = toolbarClose;
        this.toolbarHome = toolbarHome;
        this.toolbarMenu = toolbarMenu;
        this.toolbarMenuText = toolbarMenuText;
        this.rootLayout = rootLayout;
        this.toolbarTitle = toolbarTitle;
    }
}
