/*
 * Declares the typed views of a PIN-entry include: one edit field, six icon views numbered 0 to 5,
 * and a LinearLayout. The constructor passes the binding component and root view to
 * ViewDataBinding, then only stores each view. Subclasses supply the actual views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the app-card PIN include (holder_edit_app_card_pw): the keypad edit field and the
 * six PIN dots.
 */
public abstract class TitlePopupBinding extends ViewDataBinding {
    public final AppCompatEditText editNfilterPw;
    /**
     * Six separate fields rather than an array, so callers pick an icon by name, starting at
     * iconPw0.
     */
    public final AppCompatImageView iconPw0, iconPw1, iconPw2, iconPw3, iconPw4, iconPw5;
    public final LinearLayout rootLayout;

    public TitlePopupBinding(Object bindingComponent, View view, AppCompatEditText editNfilterPw,
            AppCompatImageView iconPw0, AppCompatImageView iconPw1, AppCompatImageView iconPw2,
            AppCompatImageView iconPw3, AppCompatImageView iconPw4, AppCompatImageView iconPw5, LinearLayout rootLayout) {
        // The 0 tells ViewDataBinding this layout has no observable fields to track.
        super(bindingComponent, view, 0);
        this.editNfilterPw = editNfilterPw;
        this.iconPw0 = iconPw0;
        this.iconPw1 = iconPw1;
        this.iconPw2 = iconPw2;
        this.iconPw3 = iconPw3;
        this.iconPw4 = iconPw4;
        this.iconPw5 = iconPw5;
        this.rootLayout = rootLayout;
    }
}
