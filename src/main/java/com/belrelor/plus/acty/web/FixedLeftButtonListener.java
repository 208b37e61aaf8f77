package com.belrelor.plus.acty.web;

import android.view.View;

/** The fixed header's back button: back in the page, or close. */
class FixedLeftButtonListener implements View.OnClickListener {
    private final HybridWeb activity;

    FixedLeftButtonListener(HybridWeb activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
