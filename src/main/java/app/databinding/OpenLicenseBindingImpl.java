/*
 * Builds the open-license binding from an inflated root by mapping it into three slots, then keeps
 * one dirty flag in step with the included title binding. The constructor registers the title as
 * contained and marks everything dirty; invalidateAll, hasPendingBindings and executeBindings each
 * handle the flag and then pass the call to the title binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_open_license.
 */
public final class OpenLicenseBindingImpl extends OpenLicenseBinding {
    /**
     * Three slots: 0 the root, 1 the title include, 2 the license text.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit set, so the binding reads as dirty until the constructor's invalidateAll sets it
     * to 1.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[]{"apc_layout_title"}, new int[]{1}, new int[]{com.belrelor.plus.R.layout.apc_layout_title});
        sViewsWithIds.put(com.belrelor.plus.R.id.license_text, 2);
    }

    public OpenLicenseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OpenLicenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The casts follow the slot numbers registered in the static block.
        super(bindingComponent, root, (ApcLayoutTitleBinding) views[1], (AppCompatTextView) views[2]);
        // Makes the title binding's rebind requests go through this binding.
        setContainedBinding(this.header);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag is checked first; only when it is clear does the title binding
        // decide the answer.
        return this.header.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // With no expressions of its own, executing means clearing the flag and running the title
        // binding's pending work.
        executeBindingsOn(this.header);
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
