/*
 * Builds the login option binding from an inflated layout and keeps its included title bar in step
 * with it. The public constructor has mapBindings fill a 12-slot array from sIncludes and
 * sViewsWithIds. The private constructor casts chosen slots into the base fields, links the title
 * binding, tags the root and invalidates everything. mDirtyFlags uses bit 1 for a change reported
 * by the title and bit 2 for a full invalidation. Each pass clears both bits and then runs the
 * title's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LoginOptionBindingImpl extends LoginOptionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the binding already reports pending work before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title. Any other id is ignored and requests no rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedTitle((ApcLayoutTitleBinding) object, fieldId);
    }

    static {
        // There are 12 slots: 0 is the root, 2 is the included title, and 1 and 3 to 11 are the
        // ids listed below.
        IncludedLayouts includes = new IncludedLayouts(12);
        sIncludes = includes;
        // The include sits under slot 0, the root, and its binding is written to slot 2.
        includes.setIncludes(0, new String[]{"apc_layout_title"}, new int[]{2}, new int[]{com.belrelor.plus.R.layout.apc_layout_title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.belrelor.plus.R.id.nf_num_view, 1);
        sViewsWithIds.put(com.belrelor.plus.R.id.login_type_container, 3);
        sViewsWithIds.put(com.belrelor.plus.R.id.image_login_type, 4);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_login_type, 5);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_select_company_page, 6);
        sViewsWithIds.put(com.belrelor.plus.R.id.layout_option, 7);
        sViewsWithIds.put(com.belrelor.plus.R.id.login_option_english, 8);
        sViewsWithIds.put(com.belrelor.plus.R.id.login_option_sign_up, 9);
        sViewsWithIds.put(com.belrelor.plus.R.id.btn_other_login, 10);
        sViewsWithIds.put(com.belrelor.plus.R.id.btn_login, 11);
    }

    public LoginOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and hands the filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LoginOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Example: slot 11 holds btn_login and becomes loginButton, and slot 2 holds the title
        // binding. Slots 1, 3 to 5 and 7 are mapped but not kept.
        super(bindingComponent, root, (AppCompatButton) objArr[11], (AppCompatTextView) objArr[10], (ApcLayoutTitleBinding) objArr[2], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[6]);
        ViewDataBinding titleBinding = this.includedTitle;
        if (titleBinding != null) {
            // Link the included title binding back to this binding.
            setContainedBinding(titleBinding);
        }
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        // Storing the binding under R.id.dataBinding lets it be found again from its root view.
        root.setTag(com.belrelor.plus.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 marks a full invalidation and replaces a pending bit 1 rather than adding to it.
            this.mDirtyFlags = 2;
        }
        // The title keeps its own dirty state, so it has to be invalidated separately.
        this.includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts as pending here.
        return this.includedTitle.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the title runs. A title change that arrives during the pass
            // sets bit 1 again and is not lost.
            this.mDirtyFlags = 0;
        }
        // The title's pending bindings run as part of this binding's pass.
        executeBindingsOn(this.includedTitle);
    }

    private boolean onChangeIncludedTitle(ApcLayoutTitleBinding apcLayoutTitleBinding, int i) {
        // Only fieldId 0 marks this binding dirty. Returning true tells the caller a rebind is
        // needed, and false drops the change.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variables exist, so any id is rejected.
        return false;
    }
}
