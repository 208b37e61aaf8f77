/*
 * Data binding for the member settings screen. The static tables place one include at slot 1 and
 * seventeen view ids at slots 2 to 18. mapBindings fills a 19-slot array from the inflated root,
 * and the private constructor casts each slot into the MemberSettingBinding fields. It binds no
 * variables, so its only state is a dirty flag kept in step with the included toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_app_setting_member.
 */
public final class AppSettingMemberBinding extends MemberSettingBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll resets it to 1.
     */
    public long mDirtyFlags = -1;

    static {
        // Root slot 0 contains the layout_title_main include, placed at slot 1; the constructor
        // casts that slot to ToolbarBinding.
        sIncludes.setIncludes(0, new String[]{"layout_title_main"}, new int[]{1}, new int[]{com.belrelor.plus.R.layout.layout_title_main});
        sViewsWithIds.put(com.belrelor.plus.R.id.app_setting_name, 2);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_setting_member_info, 3);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_setting_finger_layout, 4);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_setting_finger_register, 5);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_setting_version, 6);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_setting_update_label, 7);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_setting_update_button, 8);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_setting_app_noti_app_push, 9);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_setting_app_noti_app_push_detail, 10);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_setting_app_noti_app_push_switch, 11);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_setting_auto_finger, 12);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_setting_finger, 13);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_setting_auto_login, 14);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_setting_push_status, 15);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_setting_push_guide, 16);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_setting_push_setting, 17);
        sViewsWithIds.put(com.belrelor.plus.R.id.info_text, 18);
    }

    public AppSettingMemberBinding(DataBindingComponent bindingComponent, View root) {
        // The count 19 must equal the IncludedLayouts capacity and cover slot 18, the highest
        // index mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private AppSettingMemberBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots are passed in base-constructor order, which here is slot order 1 to 18; a slot
        // whose view has another type fails its cast with ClassCastException.
        super(bindingComponent, root, (ToolbarBinding) views[1], (AppCompatTextView) views[2], (ConstraintLayout) views[3], (ConstraintLayout) views[4],
                (AppCompatTextView) views[5], (AppCompatTextView) views[6], (AppCompatTextView) views[7], (AppCompatTextView) views[8],
                (AppCompatTextView) views[9], (AppCompatTextView) views[10], (Switch) views[11], (Switch) views[12],
                (ConstraintLayout) views[13], (Switch) views[14], (AppCompatTextView) views[15], (AppCompatTextView) views[16],
                (ConstraintLayout) views[17], (AppCompatTextView) views[18]);
        // Registers the included toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        // Runs last, once toolbar is assigned, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; with no variables only one flag bit is used.
            this.mDirtyFlags = 1;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the toolbar is dirty.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Clears the flag first, then runs the toolbar's own bindings; this layout has no
        // expressions of its own.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields or variables exist, so every change and every variable is rejected.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
