/*
 * Builds the login type binding over a base class that exposes its included binding as
 * includedForm, and keeps that title bar in step with this one. The public constructor has
 * mapBindings fill a 14-slot array from includedLayouts and viewIds. The private constructor
 * passes eight of those slots to the base constructor, links includedForm, tags the root and
 * invalidates. dirtyFlags holds bit 1 for a change reported by the included title and bit 2 for a
 * full invalidation. executeBindings clears both bits, then flushes includedForm.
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

public final class LoginTypeBinding extends CheckBoxFormBaseBinding {

    public static final IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIds;

    /**
     * -1 sets every bit, so pending work is reported from the moment the object exists.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, cast to the title binding, is handled. Any other id returns false
        // and triggers no rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedTitle((ApcLayoutTitleBinding) object, fieldId);
    }

    static {
        // There are 14 slots: 0 is the root, 1 is the included title, and 2 to 13 come from
        // viewIds.
        IncludedLayouts includedLayouts2 = new IncludedLayouts(14);
        includedLayouts = includedLayouts2;
        // Unlike the login option and popup layouts, the title include here is written to slot 1.
        includedLayouts2.setIncludes(0, new String[] {"apc_layout_title"}, new int[] {1}, new int[] {com.belrelor.plus.R.layout.apc_layout_title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(com.belrelor.plus.R.id.login_type_container, 2);
        sparseIntArray.put(com.belrelor.plus.R.id.image_login_type, 3);
        sparseIntArray.put(com.belrelor.plus.R.id.text_select_company_page, 4);
        sparseIntArray.put(com.belrelor.plus.R.id.text_login_type, 5);
        sparseIntArray.put(com.belrelor.plus.R.id.checkbox_auto_login, 6);
        sparseIntArray.put(com.belrelor.plus.R.id.layout_option, 7);
        sparseIntArray.put(com.belrelor.plus.R.id.login_option_english, 8);
        sparseIntArray.put(com.belrelor.plus.R.id.login_option_app_card_info, 9);
        sparseIntArray.put(com.belrelor.plus.R.id.login_option_sign_up, 10);
        sparseIntArray.put(com.belrelor.plus.R.id.btn_other_login, 11);
        sparseIntArray.put(com.belrelor.plus.R.id.btn_homepage_explanation, 12);
        sparseIntArray.put(com.belrelor.plus.R.id.btn_install_app_card, 13);
    }

    public LoginTypeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the array in one walk of root and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIds));
    }

    private LoginTypeBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Slots are passed in this order: 13 btn_install_app_card, 11 btn_other_login, 6
        // checkbox_auto_login, 1 the title binding, 9 login_option_app_card_info, 8
        // login_option_english, 10 login_option_sign_up, 4 text_select_company_page. Slots 2, 3,
        // 5, 7 and 12 are mapped but dropped.
        super(bindingComponent, root, (AppCompatButton) objArr[13], (AppCompatTextView) objArr[11], (AppCompatCheckBox) objArr[6], (ApcLayoutTitleBinding) objArr[1], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[10], (AppCompatTextView) objArr[4]);
        ViewDataBinding titleBinding = this.includedForm;
        if (titleBinding != null) {
            // Link the included title binding back to this binding.
            setContainedBinding(titleBinding);
        }
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        // Storing the binding under R.id.dataBinding lets it be found again from the root view.
        root.setTag(com.belrelor.plus.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is a full invalidation and overwrites a pending bit 1.
            this.dirtyFlags = 2;
        }
        // includedForm keeps its own dirty state, so it is invalidated on its own.
        this.includedForm.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in includedForm counts as pending here.
        return this.includedForm.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing before flushing means a title change during the flush sets bit 1 again.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includedForm);
    }

    private boolean onChangeIncludedTitle(ApcLayoutTitleBinding apcLayoutTitleBinding, int i) {
        // Only fieldId 0 sets bit 1, and true asks for a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variables are declared, so every id is refused.
        return false;
    }
}
