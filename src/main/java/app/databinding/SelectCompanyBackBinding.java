/*
 * Binds the back layout of company selection with no views, variables or includes: mapBindings
 * gets one slot for the root and a null include table. Its binding cycle only sets and clears a
 * single dirty flag, so executeBindings does no view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_select_company_back; no screen reads its views.
 */
public final class SelectCompanyBackBinding extends ViewDataBinding {
    /**
     * Stays empty, since the static block registers no ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
    }

    public SelectCompanyBackBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, holding only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private SelectCompanyBackBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Zero observable slots; nothing is watched.
        super(bindingComponent, root, 0);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole job; there is no contained binding to run.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
