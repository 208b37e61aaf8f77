/*
 * Ends the HybridWeb screen straight away through finish, without walking back through the page's
 * history.
 */
package com.belrelor.plus.acty.web;

import android.view.View;

/** The bridge header's close button. */
class BridgeLeftButtonListener implements View.OnClickListener {
    private final HybridWeb activity;

    BridgeLeftButtonListener(HybridWeb activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
