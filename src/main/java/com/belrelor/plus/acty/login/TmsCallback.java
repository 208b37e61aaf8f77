package com.belrelor.plus.acty.login;

import com.tms.sdk.api.APIManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.base.config.AppConfig.ServiceCode;
import base.app.core.net.data.EmptyRequest;
import base.app.core.net.service.ServiceCaller;
import base.app.core.util.Logger;

/**
 * The TMS customer binding's answer: once the push server knows the customer, the app's push settings are asked
 * for (REQ_APPPUSH_INFO; a failure shows the server's message while the login screen is still open).
 */
class TmsCallback implements APIManager.APICallback {
    private final LoginActivity activity;
    private final String userKey;

    TmsCallback(LoginActivity activity, String userKey) {
        this.activity = activity;
        this.userKey = userKey;
    }

    @Override
    public void response(String code, JSONObject json) {
        Logger.info("TmsCallback", "TMS customer binding " + code + " for " + userKey);
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("cstMngtNo", com.belrelor.plus.common.HppApplication.getInstance().getLoginInfo().getCustomerId());
        } catch (JSONException e) {
            Logger.error(e);
        }
        ServiceCaller.call(activity, ServiceCode.REQ_APPPUSH_INFO, new EmptyRequest(), body.toString());
    }
}
