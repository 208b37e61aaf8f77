package com.belrelor.plus.acty.web;

import android.view.View;

/** HybridWebComm: the top bar's left button goes back (page history first, then closes). */
public class LeftButtonClickListener implements View.OnClickListener {
    private final HybridWebComm activity;

    public LeftButtonClickListener(HybridWebComm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
