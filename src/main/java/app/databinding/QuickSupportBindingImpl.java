/*
 * Builds the quick support popup binding on TitleLogoBinding, with no includes, no variables and
 * no observed fields. The public constructor has mapBindings fill a 13-slot array from
 * sViewsWithIds. The private constructor keeps two of its views, tags the root and invalidates.
 * mDirtyFlags only switches between 1 after invalidateAll and 0 after executeBindings, because no
 * view is updated from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public final class QuickSupportBindingImpl extends TitleLogoBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so pending work is reported before the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // TitleLogoBinding declares zero local fields, so nothing can report a change.
        return false;
    }

    static {
        // Slots 1 to 12 take the ids below, and slot 0 is the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.belrelor.plus.R.id.tvTitle, 1);
        sViewsWithIds.put(com.belrelor.plus.R.id.ivClose, 2);
        sViewsWithIds.put(com.belrelor.plus.R.id.tv_description, 3);
        sViewsWithIds.put(com.belrelor.plus.R.id.iv_team_viewer_qs, 4);
        sViewsWithIds.put(com.belrelor.plus.R.id.tv_team_viewer_qs, 5);
        sViewsWithIds.put(com.belrelor.plus.R.id.iv_team_viewr_host, 6);
        sViewsWithIds.put(com.belrelor.plus.R.id.tv_team_viewer_host, 7);
        sViewsWithIds.put(com.belrelor.plus.R.id.iv_any_desk, 8);
        sViewsWithIds.put(com.belrelor.plus.R.id.tv_any_desk, 9);
        sViewsWithIds.put(com.belrelor.plus.R.id.iv_remote_view, 10);
        sViewsWithIds.put(com.belrelor.plus.R.id.tv_remote_view, 11);
        sViewsWithIds.put(com.belrelor.plus.R.id.btPositive, 12);
    }

    public QuickSupportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No includes are passed, only the id table, and 13 slots cover the root plus the twelve
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, (IncludedLayouts) null, sViewsWithIds));
    }

    private QuickSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Slot 12, btPositive, becomes titleText, and slot 2, ivClose, becomes logoImage. The text
        // and icon slots in between are mapped but not kept.
        super(bindingComponent, root, (AppCompatTextView) objArr[12], (AppCompatImageView) objArr[2]);
        ((LinearLayout) objArr[0]).setTag((Object) null);
        // Stored under R.id.dataBinding so the binding can be found again from the root view.
        root.setTag(com.belrelor.plus.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag used, and it overwrites anything earlier.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass, because there are no expressions to evaluate.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variables are declared, so every id is refused.
        return false;
    }
}
