/*
 * Builds the login popup binding from an inflated layout and keeps its included title bar in step
 * with it. The public constructor has mapBindings fill a 14-slot array. The private constructor
 * casts eight slots into the base fields, links the title, tags the root and calls invalidateAll.
 * mDirtyFlags uses bit 1 when the title reports a change and bit 2 for a full invalidation.
 * executeBindings resets the bits and then runs the title's pending bindings. Every access to
 * mDirtyFlags is synchronized on the instance.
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

public final class PopupLoginBindingImpl extends PopupLoginBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 has every bit set, so hasPendingBindings is true even before the constructor invalidates.
     */
    public long mDirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title, and other ids are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedTitle((ApcLayoutTitleBinding) object, fieldId);
    }

    static {
        // There are 14 slots: 0 is the root, 2 is the included title, and 1 and 3 to 13 are the
        // ids below.
        IncludedLayouts includes = new IncludedLayouts(14);
        sIncludes = includes;
        // The apc_layout_title include under the root is written to slot 2.
        includes.setIncludes(0, new String[]{"apc_layout_title"}, new int[]{2}, new int[]{com.belrelor.plus.R.layout.apc_layout_title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.belrelor.plus.R.id.nf_num_view, 1);
        sViewsWithIds.put(com.belrelor.plus.R.id.login_type_container, 3);
        sViewsWithIds.put(com.belrelor.plus.R.id.image_login_type, 4);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_login_type, 5);
        sViewsWithIds.put(com.belrelor.plus.R.id.checkbox_auto_login, 6);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_select_company_page, 7);
        sViewsWithIds.put(com.belrelor.plus.R.id.layout_option, 8);
        sViewsWithIds.put(com.belrelor.plus.R.id.login_option_english, 9);
        sViewsWithIds.put(com.belrelor.plus.R.id.login_option_finger_reset, 10);
        sViewsWithIds.put(com.belrelor.plus.R.id.login_option_sign_up, 11);
        sViewsWithIds.put(com.belrelor.plus.R.id.btn_other_login, 12);
        sViewsWithIds.put(com.belrelor.plus.R.id.btn_login, 13);
    }

    public PopupLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings resolves every listed id in one walk and hands the array on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PopupLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Slots are passed in this order: 13 btn_login as loginButton, 12 btn_other_login as
        // titleText, 6 checkbox_auto_login, 2 the title, then 9 login_option_english, 10
        // login_option_finger_reset, 11 login_option_sign_up and 7 text_select_company_page. Slots
        // 1, 3 to 5 and 8 are dropped.
        super(bindingComponent, root, (AppCompatButton) objArr[13], (AppCompatTextView) objArr[12], (AppCompatCheckBox) objArr[6], (ApcLayoutTitleBinding) objArr[2], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[10], (AppCompatTextView) objArr[11], (AppCompatTextView) objArr[7]);
        ViewDataBinding titleBinding = this.includedTitle;
        if (titleBinding != null) {
            // Link the included title binding back to this binding.
            setContainedBinding(titleBinding);
        }
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        // Keyed under R.id.dataBinding so the binding can be retrieved from its root view.
        root.setTag(com.belrelor.plus.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 marks everything dirty and replaces bit 1 rather than adding to it.
            this.mDirtyFlags = 2;
        }
        // The title tracks its own dirty bits, so it needs its own invalidation.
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
        // Work still pending in the title also counts as pending here.
        return this.includedTitle.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Bits are cleared before the title runs, so a change raised during that run sets bit
            // 1 again.
            this.mDirtyFlags = 0;
        }
        // Flushes the included title as part of this pass.
        executeBindingsOn(this.includedTitle);
    }

    private boolean onChangeIncludedTitle(ApcLayoutTitleBinding apcLayoutTitleBinding, int i) {
        // Only fieldId 0 sets bit 1. Any other id returns false and causes no rebind.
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
        // There are no variables, so any id is refused.
        return false;
    }
}
