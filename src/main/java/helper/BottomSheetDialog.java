/*
 * Wraps the Material bottom sheet so that a data binding stored in binding becomes its content
 * only when the sheet is shown. An explicit setContentView call takes precedence, and Builder only
 * supplies a context for a sheet with the default theme.
 */
package helper;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

/**
 * A Material bottom sheet showing a data-bound layout: set binding, then show().
 */
public class BottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public ViewDataBinding binding;
    /**
     * Set by every setContentView, including the one show() makes, so later show() calls do not
     * install the binding's root again.
     */
    private boolean contentSet;

    public BottomSheetDialog(Context context) {
        super(context);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(android.view.View view) {
        contentSet = true;
        super.setContentView(view);
    }

    @Override
    public void show() {
        // With no content and a null binding, the sheet is shown empty.
        if (!contentSet && binding != null) setContentView(binding.getRoot());
        super.show();
    }

    /** Makes a sheet with the default theme. */
    public static class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public BottomSheetDialog build() {
            return new BottomSheetDialog(context);
        }
    }
}
