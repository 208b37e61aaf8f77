package com.belrelor.plus.acty.setting.noti;

import com.tms.sdk.api.APIManager;

import org.json.JSONObject;

import base.app.core.util.Logger;
import core.app.base.data.model.NotiItem;

/** The TMS read-mark answer for the message on screen: on success the message counts as read. */
class NotiDetailCallback implements APIManager.APICallback {
    private final NotiDetailActivity activity;
    private final NotiItem item;

    NotiDetailCallback(NotiDetailActivity activity, NotiItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void response(String code, JSONObject json) {
        Logger.debug("NotiDetailActivity", "read " + item.messageId + ": " + code);
        if (APIManager.CODE_SUCCESS.equals(code)) {
            item.read = true;
        }
    }
}
