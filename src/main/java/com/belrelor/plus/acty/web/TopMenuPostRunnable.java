package com.belrelor.plus.acty.web;

/** HybridWebComm: once laid out, the top bar slides between its own height above (hidden) and 0 (shown). */
public class TopMenuPostRunnable implements Runnable {
    private final HybridWebComm activity;

    public TopMenuPostRunnable(HybridWebComm activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.menuMinOffset = -activity.topMenuLayout.getHeight();
        activity.menuMaxOffset = 0;
    }
}
