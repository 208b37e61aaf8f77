/*
 * Binds the select-company layout. mapBindings looks up 21 views once and fills an array whose
 * slot 0 is the root, and the typed views are then handed to the SelectCompanyBinding base. The
 * layout binds no expressions or variables, so the dirty-flag cycle is minimal. The constructor
 * calls invalidateAll, which sets bit 0 and asks for a rebind. executeBindings later clears the
 * flags, and hasPendingBindings reports whether that has happened yet. Every read or write of
 * mDirtyFlags holds the binding's own monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_select_company (the layout-v26 variant is SelectCompanyBindingV26Impl).
 */
public final class SelectCompanyBindingImpl extends SelectCompanyBinding {
    /**
     * Maps each layout id to its slot in the array mapBindings fills. Slots run from 1 to 21
     * because slot 0 holds the root, so each must stay below the count of 22 passed in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll then leaves exactly bit 0, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(com.belrelor.plus.R.id.layout_sign_nested, 1);
        sViewsWithIds.put(com.belrelor.plus.R.id.image_login_type, 2);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_login_type, 3);
        sViewsWithIds.put(com.belrelor.plus.R.id.login_type_select_company_before_container, 4);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_login_type_select_company_before, 5);
        sViewsWithIds.put(com.belrelor.plus.R.id.login_type_select_company_after_container, 6);
        sViewsWithIds.put(com.belrelor.plus.R.id.edit_login_type_select_company, 7);
        sViewsWithIds.put(com.belrelor.plus.R.id.edit_login_type_select_company_cancel, 8);
        sViewsWithIds.put(com.belrelor.plus.R.id.edit_login_type_select_company_search, 9);
        sViewsWithIds.put(com.belrelor.plus.R.id.result_select_company, 10);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_view_no_match, 11);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_login_type_select_company_bottom, 12);
        sViewsWithIds.put(com.belrelor.plus.R.id.constraint_select_company_call_center, 13);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_select_company_call_center, 14);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_select_company_line, 15);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_select_company_for_foreigner, 16);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_select_company_text_detail, 17);
        sViewsWithIds.put(com.belrelor.plus.R.id.btn_confirm, 18);
        sViewsWithIds.put(com.belrelor.plus.R.id.btn_close, 19);
        sViewsWithIds.put(com.belrelor.plus.R.id.btn_back, 20);
        sViewsWithIds.put(com.belrelor.plus.R.id.layout_bottom, 21);
    }

    public SelectCompanyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 is the root plus the 21 mapped ids. A new mapped view needs a higher count, or its
        // slot lies outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private SelectCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Each index must match sViewsWithIds; for example, slot 7 is
        // edit_login_type_select_company cast to AppCompatEditText. A shifted index hands the base
        // the wrong view or throws ClassCastException.
        super(bindingComponent, root, (AppCompatEditText) views[7], (AppCompatImageView) views[8], (AppCompatImageView) views[2], (NestedScrollView) views[1],
                (ConstraintLayout) views[6], (ConstraintLayout) views[4], (ListView) views[10], (AppCompatTextView) views[5],
                (AppCompatTextView) views[14], (AppCompatTextView) views[16], (AppCompatTextView) views[17], (AppCompatTextView) views[11]);
        ((ConstraintLayout) views[0]).setTag(null);
        // Lets this binding be looked up again from the root view.
        setRootTag(root);
        // Marks the binding dirty, so one executeBindings pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Takes the same lock as hasPendingBindings and executeBindings, so a thread that checks
        // or clears the flags sees a consistent value.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called outside the lock; it schedules a later executeBindings pass rather than running
        // one here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, such as the 1 set by invalidateAll, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, running the bindings only clears the flags, so
            // hasPendingBindings returns false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returning false tells the caller this layout declares no variable with that id, so the
        // value is ignored.
        return false;
    }
}
