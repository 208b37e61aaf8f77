package com.belrelor.plus.main.fido;

import android.view.View;

/** The top bar's back button: the same as the back key. */
class BackClickListener implements View.OnClickListener {
    private final FidoRegActivity activity;

    BackClickListener(FidoRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
