package com.belrelor.plus.acty.login;

/** Closes the login screen after the next screen has started. */
class LaunchRunnable implements Runnable {
    private final LoginActivity activity;

    LaunchRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
