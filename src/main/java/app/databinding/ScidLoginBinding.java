/*
 * Maps the inflated ID/password login layout into 23 slots and passes the typed views to
 * LoginActivityBinding, where they are stored under both sets of names. The title include is
 * registered as a contained binding, and one dirty flag here, together with the title binding's
 * own state, drives invalidateAll, hasPendingBindings and executeBindings. The layout declares no
 * variables and watches no fields, so binding work amounts to refreshing the title include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_scid_login.
 */
public final class ScidLoginBinding extends LoginActivityBinding {
    /**
     * 23 slots: 0 the root, 11 the title include, and 1 to 10 plus 12 to 22 the views with ids.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        // The include takes slot 11 under root slot 0, which is why the id table below jumps from
        // 10 to 12.
        sIncludes.setIncludes(0, new String[]{"apc_layout_title"}, new int[]{11}, new int[]{com.belrelor.plus.R.layout.apc_layout_title});
        sViewsWithIds.put(com.belrelor.plus.R.id.etext_login_id, 1);
        sViewsWithIds.put(com.belrelor.plus.R.id.etext_login_pw, 2);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_login_id_error, 3);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_login_pw_error, 4);
        sViewsWithIds.put(com.belrelor.plus.R.id.v_title_line_id, 5);
        sViewsWithIds.put(com.belrelor.plus.R.id.v_title_line_pw, 6);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_language, 7);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_login_notice, 8);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_login_type, 9);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_login_id_title, 10);
        sViewsWithIds.put(com.belrelor.plus.R.id.check_login_toggle, 12);
        sViewsWithIds.put(com.belrelor.plus.R.id.btn_login, 13);
        sViewsWithIds.put(com.belrelor.plus.R.id.btn_other_login, 14);
        sViewsWithIds.put(com.belrelor.plus.R.id.btn_lock_number, 15);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_find_id, 16);
        sViewsWithIds.put(com.belrelor.plus.R.id.text_find_pw, 17);
        sViewsWithIds.put(com.belrelor.plus.R.id.btn_clear_id, 18);
        sViewsWithIds.put(com.belrelor.plus.R.id.btn_clear_pw, 19);
        sViewsWithIds.put(com.belrelor.plus.R.id.check_save_id, 20);
        sViewsWithIds.put(com.belrelor.plus.R.id.scroll_view, 21);
        sViewsWithIds.put(com.belrelor.plus.R.id.layout_content, 22);
    }

    public ScidLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ScidLoginBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Each cast index must match the base constructor's parameter position; for example slot
        // 11 lands in layoutTitle, and slot 12, the toggle check box, in checkLoginToggle and so
        // also in autoLoginCheckBox.
        super(bindingComponent, root, (AppCompatEditText) views[1], (AppCompatEditText) views[2], (AppCompatTextView) views[3], (AppCompatTextView) views[4],
                (View) views[5], (View) views[6], (AppCompatTextView) views[7], (AppCompatTextView) views[8],
                (AppCompatTextView) views[9], (AppCompatTextView) views[10], (ApcLayoutTitleBinding) views[11], (AppCompatCheckBox) views[12],
                (AppCompatButton) views[13], (AppCompatTextView) views[14], (AppCompatTextView) views[15], (AppCompatTextView) views[16],
                (AppCompatTextView) views[17], (AppCompatImageView) views[18], (AppCompatImageView) views[19], (AppCompatCheckBox) views[20],
                (NestedScrollView) views[21], (ConstraintLayout) views[22]);
        // Makes the title binding's rebind requests go through this binding.
        setContainedBinding(this.layoutTitle);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first scheduled rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only one flag bit is in use, so 1 is enough to mark the binding dirty.
            this.mDirtyFlags = 1;
        }
        this.layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The title binding is asked only when this binding's own flag is clear.
        return this.layoutTitle.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // No expressions here; executing clears the flag and runs the title binding's pending
        // work.
        executeBindingsOn(this.layoutTitle);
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
