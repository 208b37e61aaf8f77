/*
 * Connects the lock-number login layout to its views and keeps the included title binding in step
 * with this one. The constructor maps the view tree into a nine-slot array once, hands the typed
 * views to the base class, registers the contained binding and marks everything dirty.
 * invalidateAll, hasPendingBindings and executeBindings each handle one dirty flag here and then
 * pass the same call to the contained binding, since the layout has no variables or watched fields
 * of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_lock_number_main_login.
 */
public final class LockNumberMainLoginBinding extends AutoLoginBaseBinding {
    /**
     * Nine slots: 0 is the root, 1 the included title layout, and 2 to 8 the views with ids
     * registered in the static block below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[]{"apc_layout_title"}, new int[]{1}, new int[]{com.belrelor.plus.R.layout.apc_layout_title});
        sViewsWithIds.put(com.belrelor.plus.R.id.btn_login, 2);
        sViewsWithIds.put(com.belrelor.plus.R.id.btn_other_login, 3);
        sViewsWithIds.put(com.belrelor.plus.R.id.checkbox_auto_login, 4);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_login_type, 5);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_select_company_page, 6);
        sViewsWithIds.put(com.belrelor.plus.R.id.login_option_english, 7);
        sViewsWithIds.put(com.belrelor.plus.R.id.login_option_set_lock_number, 8);
    }

    public LockNumberMainLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LockNumberMainLoginBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slot indices must follow the base constructor's parameter order: slots 2, 3 and 4
        // (button, text, check box) go first, then the title binding from slot 1, then slots 5 to
        // 8.
        super(bindingComponent, root, (AppCompatButton) views[2], (AppCompatTextView) views[3], (AppCompatCheckBox) views[4], (ApcLayoutTitleBinding) views[1],
                (AppCompatTextView) views[5], (AppCompatTextView) views[6], (AppCompatTextView) views[7], (AppCompatTextView) views[8]);
        // Registering the contained binding makes its rebind requests go through this binding, so
        // both refresh together.
        setContainedBinding(this.lockNumberBinding);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.lockNumberBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.lockNumberBinding.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.lockNumberBinding);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so every change is reported as not handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The layout declares no variables, so every variable id is rejected.
        return false;
    }
}
