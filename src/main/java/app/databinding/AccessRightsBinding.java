/*
 * Binds a layout of 36 view slots. mapBindings walks the inflated tree once and fills the array:
 * slot 0 holds a ConstraintLayout that contains the title popup include, slot 1 holds that
 * include's binding, and slots 2 to 35 hold the views listed by id. The constructor casts the
 * slots, hands four of them to the base fields, links the include and calls invalidateAll. No
 * variables exist, so executeBindings only clears its own flags and runs the include's bindings.
 * Every method here reads and writes dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public final class AccessRightsBinding extends AccessRightsBaseBinding {

    /**
     * The capacity of 36 must equal the slot count passed to mapBindings in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(36);
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set until the constructor's invalidateAll call.
     */
    public long dirtyFlags = -1L;

    static {
        String[] layoutTitlePopupNames = {"layout_title_popup"};
        // The first argument, 0, is the slot of the view that contains the include tagged
        // layout_title_popup. mapBindings puts that include's binding in slot 1, which the
        // constructor casts to LayoutTitlePopupBinding.
        INCLUDES.setIncludes(0, layoutTitlePopupNames, new int[]{1}, new int[]{com.belrelor.plus.R.layout.layout_title_popup});
        VIEW_IDS = new SparseIntArray();
        // Each put maps a view id to the slot where mapBindings stores that view. An id not found
        // in the tree leaves its slot null. Slots must stay unique and below 36; a slot of 36 or
        // more would index past the array.
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_nested, 2);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_setting_container, 3);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_layout, 4);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_title, 5);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_title_detail, 6);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional, 7);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_title, 8);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_essential_call, 9);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_essential_call_title, 10);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_essential_call_title_sub, 11);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_essential_call_image, 12);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_storage, 13);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_storage_title, 14);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_storage_title_sub, 15);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_storage_image, 16);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_mic, 17);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_mic_title, 18);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_mic_title_sub, 19);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_mic_image, 20);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_address, 21);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_address_title, 22);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_address_title_sub, 23);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_address_image, 24);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_noti, 25);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_noti_title, 26);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_noti_title_sub, 27);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_noti_image, 28);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_biometric, 29);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_biometric_title, 30);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_biometric_title_sub, 31);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_optional_biometric_image, 32);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_text1, 33);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_btn, 34);
        VIEW_IDS.put(com.belrelor.plus.R.id.app_access_rights_btn_positive, 35);
    }

    /**
     * Maps the tree into a 36-element array in one traversal, then hands the array to the private
     * constructor. 36 is one above the highest slot, 35.
     */
    public AccessRightsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 36, INCLUDES, VIEW_IDS));
    }
    private AccessRightsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // Arguments follow the base constructor's order. button gets slot 35
        // (app_access_rights_btn_positive), contentLayout gets slot 9
        // (app_access_rights_essential_call), settingLayout gets slot 13
        // (app_access_rights_optional_storage) and titleBinding gets slot 1.
        super(bindingComponent, view,
                (AppCompatButton) views[35],
                (ConstraintLayout) views[9],
                (ConstraintLayout) views[13],
                (LayoutTitlePopupBinding) views[1]
        );

        // Type checks on bound views that are not kept as fields
        ConstraintLayout buttonLayout = (ConstraintLayout) views[34];
        // Each cast throws ClassCastException if the layout puts a different view type at that id,
        // so such a mismatch fails at construction. A null slot passes the cast.
        AppCompatImageView callImage = (AppCompatImageView) views[12];
        AppCompatTextView callTitle = (AppCompatTextView) views[10];
        AppCompatTextView callTitleSub = (AppCompatTextView) views[11];
        ConstraintLayout rightsLayout = (ConstraintLayout) views[4];
        NestedScrollView nestedScrollView = (NestedScrollView) views[2];
        ConstraintLayout optionalLayout = (ConstraintLayout) views[7];
        ConstraintLayout addressLayout = (ConstraintLayout) views[21];
        AppCompatImageView addressImage = (AppCompatImageView) views[24];
        AppCompatTextView addressTitle = (AppCompatTextView) views[22];
        AppCompatTextView addressTitleSub = (AppCompatTextView) views[23];
        ConstraintLayout biometricLayout = (ConstraintLayout) views[29];
        AppCompatImageView biometricImage = (AppCompatImageView) views[32];
        AppCompatTextView biometricTitle = (AppCompatTextView) views[30];
        AppCompatTextView biometricTitleSub = (AppCompatTextView) views[31];
        ConstraintLayout micLayout = (ConstraintLayout) views[17];
        AppCompatImageView micImage = (AppCompatImageView) views[20];
        AppCompatTextView micTitle = (AppCompatTextView) views[18];
        AppCompatTextView micTitleSub = (AppCompatTextView) views[19];
        ConstraintLayout notiLayout = (ConstraintLayout) views[25];
        AppCompatImageView notiImage = (AppCompatImageView) views[28];
        AppCompatTextView notiTitle = (AppCompatTextView) views[26];
        AppCompatTextView notiTitleSub = (AppCompatTextView) views[27];
        AppCompatImageView storageImage = (AppCompatImageView) views[16];
        AppCompatTextView storageTitle = (AppCompatTextView) views[14];
        AppCompatTextView storageTitleSub = (AppCompatTextView) views[15];
        AppCompatTextView optionalTitle = (AppCompatTextView) views[8];
        AppCompatTextView rightsText = (AppCompatTextView) views[33];
        AppCompatTextView rightsTitle = (AppCompatTextView) views[5];
        AppCompatTextView rightsTitleDetail = (AppCompatTextView) views[6];
        ConstraintLayout settingContainer = (ConstraintLayout) views[3];

        // Links the include back to this binding through setContainedBinding. A null include is skipped.
        if (this.titleBinding != null) {
            setContainedBinding(this.titleBinding);
        }
        ((ConstraintLayout) views[0]).setTag(null);
        // Stores this binding on the root under the dataBinding tag id, so a later
        // DataBindingUtil.getBinding on this view returns it.
        view.setTag(com.belrelor.plus.R.id.dataBinding, this);
        // Replaces the starting -1 with 0b10, invalidates the include set in the super call and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Own flags are cleared under the lock. The include's executeBindingsOn runs outside the lock.
        synchronized (this) {
            // Clearing to 0 drops both the invalidateAll bit 0b10 and the include-change bit 0b1.
            // No view here reads a variable, so nothing further is applied.
            this.dirtyFlags = 0L;
        }
        // This is the step that runs the title popup's own pending bindings whenever this binding
        // executes.
        executeBindingsOn(titleBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any own bit is set, for example 0b10 right after invalidateAll. Otherwise
        // control falls through to ask the include.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as this binding's, so a change inside the title popup
        // alone still makes this return true.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0b1 from the include is replaced by the single
            // bit 0b10.
            dirtyFlags = 0b10L;
        }
        // Invalidates the include too, so its hasPendingBindings stays true until executeBindings
        // reaches it through executeBindingsOn.
        titleBinding.invalidateAll();
        // Asks the library to schedule a later executeBindings instead of binding at once.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index of the observed field. The base passes a field count of 1, so
        // only 0 can be registered. Any other id returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBinding((LayoutTitlePopupBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBinding(LayoutTitlePopupBinding titleBinding, int localFieldId) {
        // The parameter named localFieldId receives the caller's fieldId. Only 0 counts, which
        // data binding uses to mean that the whole object changed, so a change to one specific
        // property of the include returns false.
        if (localFieldId == 0) {
            synchronized (this) {
                // ORs in 0b1 so a pending 0b10 from invalidateAll is kept. executeBindings later
                // clears both bits.
                dirtyFlags |= 0b1L;
            }
            // Returning true tells the library that the change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The layout has no variables, so every variableId is rejected and setting one has no
        // effect.
        return false;
    }
}
