package com.belrelor.plus.acty.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** A download the page starts is handed to the system (browser / download app). HybridWeb's and HybridWebComm's. */
class WebDownloadListener implements android.webkit.DownloadListener {
    private final Activity activity;

    WebDownloadListener(Activity activity) {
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
