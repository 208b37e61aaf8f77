/*
 * Concrete title-bar binding with no variables and no observed fields, so its binding state is one
 * dirty bit. invalidateAll sets mDirtyFlags to 1 and requests a rebind. hasPendingBindings reports
 * whether the value is nonzero, and executeBindings clears it without touching any view. Every
 * read and write of mDirtyFlags is synchronized on the instance. The constructor never calls
 * invalidateAll, so a fresh instance reports no pending bindings until something does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class ApcLayoutTitleBindingImpl extends ApcLayoutTitleBinding {
    /**
     * Maps each listed view id to its slot, 1 through 9, in a bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at the long default of 0, unlike the sibling bindings that start at -1.
     */
    public long mDirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is nothing to react to and no rebind is asked
        // for.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.belrelor.plus.R.id.btn_back, 1);
        sViewsWithIds.put(com.belrelor.plus.R.id.btn_close, 2);
        sViewsWithIds.put(com.belrelor.plus.R.id.tv_title, 3);
        sViewsWithIds.put(com.belrelor.plus.R.id.layout_logo, 4);
        sViewsWithIds.put(com.belrelor.plus.R.id.iv_logo_left, 5);
        sViewsWithIds.put(com.belrelor.plus.R.id.iv_logo_right, 6);
        sViewsWithIds.put(com.belrelor.plus.R.id.btn_home, 7);
        sViewsWithIds.put(com.belrelor.plus.R.id.tv_right, 8);
        sViewsWithIds.put(com.belrelor.plus.R.id.v_title_line, 9);
    }

    public ApcLayoutTitleBindingImpl(Object bindingComponent, View view, RelativeLayout backLayout, RelativeLayout closeLayout, RelativeLayout homeLayout, AppCompatTextView titleView) {
        super(bindingComponent, view, backLayout, closeLayout, homeLayout, titleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; any earlier value is overwritten.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Clearing is the whole pass, because there are no expressions to evaluate.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variables are declared, so every id is reported as unhandled.
        return false;
    }
}
