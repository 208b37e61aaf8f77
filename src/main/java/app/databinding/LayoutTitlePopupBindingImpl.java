/*
 * Concrete popup title binding: its id table maps the title text, close icon and divider line to
 * slots 1 to 3, and the constructor forwards already-resolved views to LayoutTitlePopupBinding.
 * With no expressions to bind, a single flag records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete popup title binding, built by the app's mapper. It binds no expressions.
 */
public final class LayoutTitlePopupBindingImpl extends LayoutTitlePopupBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(com.belrelor.plus.R.id.title_popup_text, 1);
        viewsWithIds.put(com.belrelor.plus.R.id.title_popup_close, 2);
        // title_popup_line has a slot but no constructor parameter, so no field keeps it.
        viewsWithIds.put(com.belrelor.plus.R.id.title_popup_line, 3);
    }

    /**
     * Parameters run close icon, root, then title text, which is not the id table's order; callers
     * must follow the parameters.
     */
    public LayoutTitlePopupBindingImpl(DataBindingComponent bindingComponent, View view, AppCompatImageView closeImage,
            ConstraintLayout rootLayout, AppCompatTextView titleText) {
        super(bindingComponent, view, closeImage, rootLayout, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag; there are no views to update.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
