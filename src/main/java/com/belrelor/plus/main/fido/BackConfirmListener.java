/*
 * Sets RESULT_CANCELED before finishing, so the screen that started FidoRegActivity for a result
 * learns that no FIDO key was registered.
 */
package com.belrelor.plus.main.fido;

import android.app.Activity;
import android.content.DialogInterface;

/** Cancel confirmed: the wizard ends without a registration. */
class BackConfirmListener implements DialogInterface.OnClickListener {
    private final FidoRegActivity activity;

    BackConfirmListener(FidoRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
