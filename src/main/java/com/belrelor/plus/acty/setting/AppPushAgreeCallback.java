package com.belrelor.plus.acty.setting;

import com.tms.sdk.api.APIManager;

import org.json.JSONObject;

/** The TMS push-consent answer of the app-push switch: the consent flags it now holds are logged. */
class AppPushAgreeCallback implements APIManager.APICallback {
    private final SettingMainActivity activity;

    AppPushAgreeCallback(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void response(String code, JSONObject json) {
        String notiFlag = json != null ? json.optString("notiFlag", "") : "";
        String marketingFlag = json != null ? json.optString("mktFlag", "") : "";
        activity.logMarketingNotice(notiFlag, marketingFlag, String.valueOf(APIManager.CODE_SUCCESS.equals(code)));
    }
}
