package com.belrelor.plus.acty.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** A download the page starts is handed to the system (browser / download app). */
class WebDownloadListener implements android.webkit.DownloadListener {
    private final HybridWeb activity;

    WebDownloadListener(HybridWeb activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            base.app.core.util.Logger.error(e);
        }
    }
}
