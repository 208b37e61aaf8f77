/*
 * Builds the push consent popup binding and keeps its included layout_title_popup binding in step
 * with it. The public constructor has mapBindings fill a 10-slot array from sIncludes and
 * sViewsWithIds. The private constructor keeps the two buttons and the title, links the title,
 * tags the root and invalidates. mDirtyFlags uses bit 1 for a title change and bit 2 for a full
 * invalidation. A binding pass resets it and then runs the title's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PushConsentPopupBindingImpl extends PushConsentButtonsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the binding reports pending work from the start.
     */
    public long mDirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included popup title, and any other id requests no rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedTitle((LayoutTitlePopupBinding) object, fieldId);
    }

    static {
        // There are 10 slots: 0 is the root, 1 is the popup title, and 2 to 9 are the ids listed
        // below.
        IncludedLayouts includes = new IncludedLayouts(10);
        sIncludes = includes;
        // The layout_title_popup include under the root is written to slot 1.
        includes.setIncludes(0, new String[]{"layout_title_popup"}, new int[]{1}, new int[]{com.belrelor.plus.R.layout.layout_title_popup});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.belrelor.plus.R.id.app_push_consent_main, 2);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_push_consent_main_title, 3);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_push_consent_main_title_detail, 4);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_push_consent_main_image, 5);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_push_consent_text1, 6);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_app_push_consent_btn, 7);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_push_consent_btn_negative, 8);
        sViewsWithIds.put(com.belrelor.plus.R.id.app_push_consent_btn_positive, 9);
    }

    public PushConsentPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and hands the filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PushConsentPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // These indices follow sViewsWithIds (9 positive, 8 negative); 1 is the included popup title.
        super(bindingComponent, root, (AppCompatButton) objArr[9], (AppCompatButton) objArr[8], (LayoutTitlePopupBinding) objArr[1]);
        // Slots 2 to 7, such as the main title, image and text, are mapped but not kept.
        ViewDataBinding titleBinding = this.includedTitle;
        if (titleBinding != null) {
            // Link the included title binding back to this binding.
            setContainedBinding(titleBinding);
        }
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        // Stored under R.id.dataBinding so the binding can be found from its root view.
        root.setTag(com.belrelor.plus.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 marks a full invalidation and overwrites a pending bit 1.
            this.mDirtyFlags = 2;
        }
        // The title has its own dirty state and is invalidated separately.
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
        // Work still pending in the popup title counts as pending here.
        return this.includedTitle.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before the title runs, so a title change during that run sets bit 1 again.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includedTitle);
    }

    private boolean onChangeIncludedTitle(LayoutTitlePopupBinding layoutTitlePopupBinding, int i) {
        // Only fieldId 0 sets bit 1 and returns true to ask for a rebind.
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
        // No variables exist, so every id is refused.
        return false;
    }
}
