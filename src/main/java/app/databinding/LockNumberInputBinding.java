/*
 * Binds a 10-slot layout with two includes, a title bar in slot 3 and a lock-number holder in slot
 * 4, together with a ConstraintLayout in slot 1 and six views found by id. The constructor passes
 * slots 4, 3, 9, 1, 6 and 7 to the base in that order, links both includes and calls
 * invalidateAll. dirtyFlags uses three bits: 0b1 when the holder include reports a change, 0b10
 * for the title bar and 0b100 from invalidateAll. executeBindings clears all three and then runs
 * each include's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class LockNumberInputBinding extends LayoutDetailBinding {

    /**
     * The capacity of 10 must equal the slot count passed to mapBindings in the constructor. Raise both
     * together when a slot is added.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces it before the binding is used.
     */
    public long dirtyFlags = -1L;

    static {
        String[] apcLayoutTitleNames = {"apc_layout_title"};
        // Slot 3 here must agree with the constructor's cast of views[3] to ApcLayoutTitleBinding,
        // and slot 4 with the cast of views[4] to HolderEditLockNumberBaseBinding.
        INCLUDES.setIncludes(0, apcLayoutTitleNames, new int[]{3}, new int[]{com.belrelor.plus.R.layout.apc_layout_title});
        String[] holderEditLockNumberNames = {"holder_edit_lock_number"};
        // The first argument is the slot of the containing view. This include sits inside the view
        // in slot 1, while the title bar above sits in slot 0.
        INCLUDES.setIncludes(1, holderEditLockNumberNames, new int[]{4}, new int[]{com.belrelor.plus.R.layout.holder_edit_lock_number});
        VIEW_IDS = new SparseIntArray();
        // Slots 3 and 4 are absent from the id map because the includes fill them. An id given
        // either slot would clash with an include binding.
        VIEW_IDS.put(com.belrelor.plus.R.id.nf_num_view, 2);
        VIEW_IDS.put(com.belrelor.plus.R.id.image_login_type, 5);
        VIEW_IDS.put(com.belrelor.plus.R.id.text_login_type, 6);
        VIEW_IDS.put(com.belrelor.plus.R.id.text_login_type_lock_number_detail, 7);
        VIEW_IDS.put(com.belrelor.plus.R.id.layout_option, 8);
        VIEW_IDS.put(com.belrelor.plus.R.id.login_option_set_to_next, 9);
    }

    /**
     * Fills 10 slots in one pass over the tree. An id that is not found leaves its slot null.
     */
    public LockNumberInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 10, INCLUDES, VIEW_IDS));
    }

    private LockNumberInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (HolderEditLockNumberBaseBinding) views[4]
                , (ApcLayoutTitleBinding) views[3]
                , (AppCompatTextView) views[9]
                , (ConstraintLayout) views[1]
                , (AppCompatTextView) views[6]
                , (AppCompatTextView) views[7]
        );

        // Type checks on bound views that are not kept as fields
        AppCompatImageView loginTypeImage = (AppCompatImageView) views[5];
        ConstraintLayout loginOptionLayout = (ConstraintLayout) views[8];
        View numberView = (View) views[2];

        // Each include is linked back to this binding through setContainedBinding. A null include is skipped.
        if (this.includedLayout != null) {
            setContainedBinding(this.includedLayout);
        }
        if (this.includedTitleBar != null) {
            setContainedBinding(this.includedTitleBar);
        }
        this.contentLayout.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(com.belrelor.plus.R.id.dataBinding, this);
        // Sets 0b100 and calls invalidateAll on both includes, so both must already be non-null at
        // this point.
        invalidateAll();
    }

    public final boolean setDirtyFlag(int localFieldId) {
        // Called for field 0, the holder include. The parameter named localFieldId receives the
        // property id, and only 0 sets bit 0b1 and returns true. Any other id returns false and
        // leaves the flags alone.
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
        // Runs the title bar's pending bindings, then the holder's, after this binding's own flags
        // have been cleared.
        executeBindingsOn(includedTitleBar);
        executeBindingsOn(includedLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include makes this whole binding report pending.
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0b100, which drops any pending 0b1 or 0b10. executeBindings clears all three
            // anyway.
            dirtyFlags = 0b100L;
        }
        includedTitleBar.invalidateAll();
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                HolderEditLockNumberBaseBinding changedLayout = (HolderEditLockNumberBaseBinding) object;
                // The decision rests on fieldId alone: fieldId 0 sets 0b1 and returns true, and
                // any other value returns false.
                return setDirtyFlag(fieldId);
            }
            case 1:
                // Field 1 is the title bar. Its whole-object changes set bit 0b10.
                return onChangeIncludedTitleBar((ApcLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTitleBar(ApcLayoutTitleBinding includedTitleBar, int localFieldId) {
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
