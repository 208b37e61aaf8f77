/*
 * Dismisses only the confirm dialog, so the FIDO registration wizard stays on its current step.
 */
package com.belrelor.plus.main.fido;

import android.content.DialogInterface;

/** Cancel not confirmed: the wizard stays. */
class BackCancelListener implements DialogInterface.OnClickListener {
    private final FidoRegActivity activity;

    BackCancelListener(FidoRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
