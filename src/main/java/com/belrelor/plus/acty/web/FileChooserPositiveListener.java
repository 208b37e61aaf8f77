package com.belrelor.plus.acty.web;

import android.content.DialogInterface;

/** A button of HybridWeb's "set up, then press OK" dialog: it closes the dialog. */
class FileChooserPositiveListener implements DialogInterface.OnClickListener {
    private final HybridWeb activity;

    FileChooserPositiveListener(HybridWeb activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
