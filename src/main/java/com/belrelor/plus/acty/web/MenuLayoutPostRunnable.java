package com.belrelor.plus.acty.web;

/** HybridWebComm: once laid out, the bottom menu's height is how far it slides away. */
public class MenuLayoutPostRunnable implements Runnable {
    private final HybridWebComm activity;

    public MenuLayoutPostRunnable(HybridWebComm activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.menuHeight = activity.allMenuLayout.getHeight();
    }
}
