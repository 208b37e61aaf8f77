/*
 * Holds the typed views of a screen layout that a subclass picks out of its mapped view array,
 * along with one included title popup binding. The subclass constructor casts each slot and passes
 * it in here. The four fields are final and are set once, in this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Passes 1 to the superclass. Its subclass's onFieldChange handles exactly one field id, 0, the title popup
 * include.
 */
public abstract class AccessRightsBaseBinding extends ViewDataBinding {

    public static final int layoutId = 0;
    public final AppCompatButton button;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout settingLayout;
    public final LayoutTitlePopupBinding titleBinding;

    public AccessRightsBaseBinding(Object bindingComponent, View view, AppCompatButton button
            , ConstraintLayout contentLayout, ConstraintLayout settingView
            , LayoutTitlePopupBinding titleBinding) {
        super(bindingComponent, view, 1);
        this.button = button;
        this.contentLayout = contentLayout;
        // settingLayout takes the parameter named settingView. AccessRightsBinding fills it with
        // slot 13.
        this.settingLayout = settingView;
        this.titleBinding = titleBinding;
    }

}
