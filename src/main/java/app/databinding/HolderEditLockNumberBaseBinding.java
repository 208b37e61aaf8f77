package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the lock-number PIN include (holder_edit_lock_number): the keypad edit field and the
 * four PIN dots. The row itself (the root) is what the screens call keypadLayout, keypadToggle and
 * tvCheckLock.
 */
public abstract class HolderEditLockNumberBaseBinding extends ViewDataBinding {
    public final AppCompatEditText editNfilterPw;
    public final AppCompatImageView iconPw0, iconPw1, iconPw2, iconPw3;
    public final LinearLayout rootLayout;
    public final LinearLayout keypadLayout, keypadToggle, tvCheckLock;

    public HolderEditLockNumberBaseBinding(Object bindingComponent, View view, AppCompatEditText editNfilterPw,
            AppCompatImageView iconPw0, AppCompatImageView iconPw1, AppCompatImageView iconPw2,
            AppCompatImageView iconPw3, LinearLayout rootLayout) {
        super(bindingComponent, view, 0);
        this.editNfilterPw = editNfilterPw;
        this.iconPw0 = iconPw0;
        this.iconPw1 = iconPw1;
        this.iconPw2 = iconPw2;
        this.iconPw3 = iconPw3;
        this.rootLayout = rootLayout;
        this.keypadLayout = this.keypadToggle = this.tvCheckLock = rootLayout;
    }
}
