/*
 * Binds a 14-slot login layout that has the title bar and lock-number holder includes plus a
 * checkbox and several text views found by id. The constructor casts the slots into the nine base
 * fields, links both includes and calls invalidateAll. invalidateAll sets bit 0b100, the
 * include-change handlers set the lower bits, and executeBindings clears them all and then runs
 * the title bar's bindings followed by the holder's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class LockNumberLoginInputBinding extends LoginTypeBaseBinding {

    /**
     * The capacity of 14 must equal the slot count passed to mapBindings in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;

    static {
        String[] apcLayoutTitleNames = {"apc_layout_title"};
        // Uses the same include layouts and slot numbers as LockNumberInputBinding.
        INCLUDES.setIncludes(0, apcLayoutTitleNames, new int[]{3}, new int[]{com.belrelor.plus.R.layout.apc_layout_title});
        String[] holderEditLockNumberNames = {"holder_edit_lock_number"};
        // The holder include's containing view is slot 1, which the constructor passes to the base
        // as optionLayout.
        INCLUDES.setIncludes(1, holderEditLockNumberNames, new int[]{4}, new int[]{com.belrelor.plus.R.layout.holder_edit_lock_number});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.belrelor.plus.R.id.nf_num_view, 2);
        VIEW_IDS.put(com.belrelor.plus.R.id.image_login_type, 5);
        VIEW_IDS.put(com.belrelor.plus.R.id.text_select_company_page, 6);
        VIEW_IDS.put(com.belrelor.plus.R.id.text_login_type, 7);
        VIEW_IDS.put(com.belrelor.plus.R.id.checkbox_auto_login, 8);
        VIEW_IDS.put(com.belrelor.plus.R.id.text_login_type_lock_number_detail, 9);
        VIEW_IDS.put(com.belrelor.plus.R.id.layout_option, 10);
        VIEW_IDS.put(com.belrelor.plus.R.id.login_option_english, 11);
        VIEW_IDS.put(com.belrelor.plus.R.id.login_option_set_lock_number, 12);
        // 13 is the highest slot, so the count passed to mapBindings is 14.
        VIEW_IDS.put(com.belrelor.plus.R.id.btn_other_login, 13);
    }

    public LockNumberLoginInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 14, INCLUDES, VIEW_IDS));
    }

    private LockNumberLoginInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // Fields receive views by slot, not by name. pinBinding gets slot 4
        // (holder_edit_lock_number), lockNumberBinding gets slot 3 (apc_layout_title), and
        // titleText gets slot 13 (btn_other_login).
        super(bindingComponent, view, (AppCompatTextView) views[13]
                , (AppCompatCheckBox) views[8]
                , (HolderEditLockNumberBaseBinding) views[4]
                , (ApcLayoutTitleBinding) views[3]
                , (AppCompatTextView) views[11]
                , (AppCompatTextView) views[12]
                , (ConstraintLayout) views[1]
                , (AppCompatTextView) views[9]
                , (AppCompatTextView) views[6]
        );

        // Type checks on bound views that are not kept as fields
        AppCompatImageView loginTypeImage = (AppCompatImageView) views[5];
        // The rest of the slot trace: loginTypeText gets slot 11 (login_option_english),
        // selectCompanyText slot 12 (login_option_set_lock_number), optionLayout slot 1,
        // englishText slot 9 and setLockNumberText slot 6 (text_select_company_page). Slot 10
        // (layout_option) is only type-checked here.
        ConstraintLayout loginOptionLayout = (ConstraintLayout) views[10];
        View numberView = (View) views[2];
        // Slot 7, text_login_type, is checked but kept in no field.
        AppCompatTextView loginTypeLabel = (AppCompatTextView) views[7];

        // Links each include back to this binding through setContainedBinding. A null include is skipped.
        if (this.pinBinding != null) {
            setContainedBinding(this.pinBinding);
        }
        if (this.lockNumberBinding != null) {
            setContainedBinding(this.lockNumberBinding);
        }
        // optionLayout is slot 1, and its tag is cleared just as the root slot's is.
        this.optionLayout.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(com.belrelor.plus.R.id.dataBinding, this);
        // Invalidates both includes, so pinBinding and lockNumberBinding must be non-null by this
        // point.
        invalidateAll();
    }

    public final boolean setDirtyFlag(int localFieldId) {
        // Only property id 0 of field 0, the title bar include, marks a rebind. Other ids return
        // false and leave the flags alone.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The title bar include runs first, then the holder include.
        executeBindingsOn(lockNumberBinding);
        executeBindingsOn(pinBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include keeps this binding pending.
        if (lockNumberBinding.hasPendingBindings()) {
            return true;
        }
        if (pinBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0b100, which replaces any include-change bits until executeBindings clears
            // them all.
            dirtyFlags = 0b100L;
        }
        lockNumberBinding.invalidateAll();
        pinBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This is the reverse of LockNumberInputBinding. Here field 0 is the ApcLayoutTitleBinding
        // include, which maps to 0b1, and field 1 is the HolderEditLockNumberBaseBinding include, which
        // maps to 0b10.
        switch (localFieldId) {
            case 0: {
                ApcLayoutTitleBinding changedBinding = (ApcLayoutTitleBinding) object;
                // The decision rests on fieldId: fieldId 0 sets 0b1 and returns true, and any
                // other value returns false without touching the flags.
                return setDirtyFlag(fieldId);
            }
            case 1:
                return onChangePinBinding((HolderEditLockNumberBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePinBinding(HolderEditLockNumberBaseBinding pinBinding, int localFieldId) {
        // Same rule as field 0: only property id 0 marks a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variables exist, so every variableId returns false.
        return false;
    }
}
