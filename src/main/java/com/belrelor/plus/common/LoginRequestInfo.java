/*
 * Builds the JSON body for each login kind and keeps the fields of the server's answer. Every body
 * starts from base(), which holds loginType, userId, clientCd and deviceId, and with() adds the
 * kind-specific pairs. Null strings are sent as "". The setters must run before a to*Body call,
 * because the bodies read the fields when they are built.
 */
package com.belrelor.plus.common;

import org.json.JSONException;
import org.json.JSONObject;

import base.app.core.net.data.BridgeData;
import base.app.core.util.Logger;

/**
 * A plus login request and, once ServiceCaller has filled it, its answer (memberId, userKey, customerId, loginType
 * from resultData). Login type codes: 0 ID/password, 1 certificate, 2 lock number, 3 FIDO, 4 app card.
 */
public class LoginRequestInfo extends BridgeData {
    private int loginType;
    private String userId;
    private String clientCd;
    private String deviceId;
    private String passEnc;
    private String checkYn;
    private String memberId;
    private String userKey;
    private String customerId;
    private String customerName;

    public int getLoginType() { return loginType; }
    public void setLoginType(int loginType) { this.loginType = loginType; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setClientCd(String clientCd) { this.clientCd = clientCd; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public void setPassEnc(String passEnc) { this.passEnc = passEnc; }
    public void setCheckYn(String checkYn) { this.checkYn = checkYn; }
    public String getMemberId() { return memberId; }
    public String getUserKey() { return userKey; }
    public String getCustomerId() { return customerId; }
    public String getCustomerName() { return customerName; }
    /**
     * Returns the same customerId field as getCustomerId.
     */
    public String getCustomerManagementNo() { return customerId; }

    @Override
    protected void onResult(JSONObject data) {
        // When the answer has no memberId, the requested userId stands in; userKey, customerId and
        // customerName become null when absent.
        memberId = data.optString("memberId", userId);
        userKey = data.optString("userKey", null);
        customerId = data.optString("customerId", null);
        customerName = data.optString("customerName", null);
        // The current loginType is kept when the key is missing, and optInt's fallback also keeps
        // it when the value is not a number.
        if (data.has("loginType")) {
            loginType = data.optInt("loginType", loginType);
        }
    }

    private JSONObject base() {
        JSONObject o = new JSONObject();
        try {
            o.put("loginType", loginType);
            o.put("userId", userId == null ? "" : userId);
            o.put("clientCd", clientCd == null ? "" : clientCd);
            o.put("deviceId", deviceId == null ? "" : deviceId);
        } catch (JSONException e) {
            Logger.error(e);
        }
        return o;
    }

    /**
     * Takes alternating keys and values. The loop needs i + 1 < length, so a trailing key without
     * a value is dropped: five arguments give two pairs. Null values are sent as "".
     */
    private String with(String... kv) {
        JSONObject o = base();
        try {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                o.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
            }
        } catch (JSONException e) {
            Logger.error(e);
        }
        return o.toString();
    }

    public String toIdBody() { return with("passEnc", passEnc, "checkYn", checkYn); }
    public String toSimpleBody() { return with("passEnc", passEnc); }
    /**
     * Certificate and app-card logins send only the shared base fields.
     */
    public String toCertBody() { return with(); }
    public String toAppCardBody() { return with(); }
    public String toFidoBody(String certType, String attestation) { return with("certType", certType, "attestation", attestation); }
}
