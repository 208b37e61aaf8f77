/*
 * Binds a layout with no includes and no observed fields. mapBindings fills 11 slots: slot 0 is a
 * ConstraintLayout whose tag is cleared, and slots 1 to 10 are the views listed by id. The
 * constructor only type-checks those views and keeps none in its own fields, then tags the root
 * and calls invalidateAll. dirtyFlags uses a single bit, 0b1, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class NetfunnelBinding extends NetfunnelBaseBinding {

    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set until the constructor's invalidateAll call.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots run without gaps from 1 to 10. The count of 11 passed to mapBindings must stay one above
        // the highest slot.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.belrelor.plus.R.id.loNetfunnelMain, 1);
        VIEW_IDS.put(com.belrelor.plus.R.id.txtNetfunnelMsg, 2);
        VIEW_IDS.put(com.belrelor.plus.R.id.txtNetfunnelMessageRunning, 3);
        VIEW_IDS.put(com.belrelor.plus.R.id.txtNetfunnelWaitTime, 4);
        VIEW_IDS.put(com.belrelor.plus.R.id.txtNetfunnelWaitCount, 5);
        VIEW_IDS.put(com.belrelor.plus.R.id.pgbNetfunnelWaitPercent, 6);
        VIEW_IDS.put(com.belrelor.plus.R.id.loNetfunnelMessage, 7);
        VIEW_IDS.put(com.belrelor.plus.R.id.txtNetfunnelWaitCountText1, 8);
        VIEW_IDS.put(com.belrelor.plus.R.id.txtNetfunnelWaitCountText2, 9);
        VIEW_IDS.put(com.belrelor.plus.R.id.btnNetfunnelStop, 10);
    }

    public NetfunnelBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Passes null for includes because none are declared. Each listed id lands in its slot,
        // and an id missing from the tree leaves that slot null.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 11, null, VIEW_IDS));
    }

    private NetfunnelBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // Passes 0 to the superclass because onFieldChange handles no field ids.
        super(bindingComponent, view, 0);

        // Type checks on bound views that are not kept as fields
        TextView stopButton = (TextView) views[10];
        // A mismatched view type at any id throws ClassCastException here. The locals are
        // discarded when the constructor returns.
        LinearLayout mainLayout = (LinearLayout) views[1];
        LinearLayout messageLayout = (LinearLayout) views[7];
        ProgressBar waitPercentBar = (ProgressBar) views[6];
        TextView messageRunningText = (TextView) views[3];
        TextView messageText = (TextView) views[2];
        TextView waitCountText = (TextView) views[5];
        TextView waitCountText1 = (TextView) views[8];
        TextView waitCountText2 = (TextView) views[9];
        TextView waitTimeText = (TextView) views[4];

        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(com.belrelor.plus.R.id.dataBinding, this);
        // Replaces the starting -1 with 0b1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound beyond clearing the flag, since there are no variables or includes.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With no includes to ask, the answer depends on dirtyFlags alone.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns the only bit this class uses.
            dirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No field ids are registered, so every change report returns false and never
                // requests a rebind.
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variables exist, so every variableId returns false.
        return false;
    }
}
