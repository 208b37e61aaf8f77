/*
 * Shows a confirmation before changing company. For index 6 the host is cast to AutoLoginActivity
 * and a dialog is built on it. Only the OK button runs AutoLoginSelectCompanyAction on that
 * activity. Any other index does nothing.
 */
package actions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity;
import com.belrelor.plus.R;

import app.listeners.AutoLoginSelectCompanyAction;

/**
 * Click listener; the index picks the case:
 * 6 AutoLoginActivity: "change company" asks first, then goes to company selection.
 */
public final class SignUpClickListener implements View.OnClickListener {
    public final int index;
    public final Object host;

    public SignUpClickListener(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 6: {
                // A host of any other type with index 6 throws ClassCastException here. Cancel
                // gets a null listener, so it only closes the dialog.
                final AutoLoginActivity activity = (AutoLoginActivity) this.host;
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.w2_change_company_confirm)
                        .setPositiveButton(R.string.btn_ok, (dialog, which) -> new AutoLoginSelectCompanyAction(activity).invoke())
                        .setNegativeButton(R.string.btn_cancel, null)
                        .show();
                return;
            }
            default:
                return;
        }
    }
}
