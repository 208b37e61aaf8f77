package com.belrelor.plus.acty.web;

/** Runs a javascript: URL in the page (on the main thread). */
class EvaluateJsRunnable implements Runnable {
    private final HybridWeb activity;
    private final String script;

    EvaluateJsRunnable(HybridWeb activity, String script) {
        this.activity = activity;
        this.script = script;
    }

    @Override
    public void run() {
        if (activity.webView != null) {
            activity.webView.loadUrl(script);
        }
    }
}
