/*
 * Concrete binding for the four-dot lock-number row: its id table maps the edit field and four
 * icon views to slots 1 to 5, and its constructor passes the views to
 * HolderEditLockNumberBaseBinding unchanged. No expressions are bound, so a single flag tracks
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete lock-number PIN binding, built by the app's mapper. It binds no expressions.
 */
public final class HolderEditLockNumberBinding extends HolderEditLockNumberBaseBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so a new instance reports no pending bindings until invalidateAll is called.
     */
    public long dirtyFlags;

    static {
        viewsWithIds.put(com.belrelor.plus.R.id.edit_nfilter_pw, 1);
        viewsWithIds.put(com.belrelor.plus.R.id.icon_pw_0, 2);
        viewsWithIds.put(com.belrelor.plus.R.id.icon_pw_1, 3);
        viewsWithIds.put(com.belrelor.plus.R.id.icon_pw_2, 4);
        viewsWithIds.put(com.belrelor.plus.R.id.icon_pw_3, 5);
    }

    public HolderEditLockNumberBinding(DataBindingComponent bindingComponent, View view, AppCompatEditText editNfilterPw,
            AppCompatImageView iconPw0, AppCompatImageView iconPw1, AppCompatImageView iconPw2,
            AppCompatImageView iconPw3, LinearLayout rootLayout) {
        super(bindingComponent, view, editNfilterPw, iconPw0, iconPw1, iconPw2, iconPw3, rootLayout);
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
            // Read under the same lock that invalidateAll and executeBindings write under.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag; with no expressions there is nothing to write to the views.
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
