package com.belrelor.plus.acty.web;

/** HybridWebComm's download listener (under the name the screen uses): the same work as WebDownloadListener. */
class DownloadListener extends WebDownloadListener {
    DownloadListener(HybridWebComm activity) {
        super(activity);
    }
}
