package com.belrelor.plus.acty.web;

/** Once laid out: the top menu's height is the offset it moves by. */
class TopMenuReadyRunnable implements Runnable {
    private final HybridWeb activity;

    TopMenuReadyRunnable(HybridWeb activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.topMenuOffsetY = activity.topMenuLayout.getHeight();
    }
}
