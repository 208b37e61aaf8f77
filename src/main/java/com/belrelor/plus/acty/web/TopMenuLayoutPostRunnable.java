package com.belrelor.plus.acty.web;

/** Once laid out: the full-menu bar's shown height (hidden is 0). */
class TopMenuLayoutPostRunnable implements Runnable {
    private final HybridWeb activity;

    TopMenuLayoutPostRunnable(HybridWeb activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.topMenuShownHeight = activity.allMenuLayout.getHeight();
        activity.topMenuHiddenHeight = 0;
    }
}
