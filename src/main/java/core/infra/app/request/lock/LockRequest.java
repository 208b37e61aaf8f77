/*
 * Builds the JSON body strings for lock-number requests from the stored user id, the configured
 * client code and the optional PIN. Delete and register produce the same body. Only modify adds
 * modYn.
 */
package core.infra.app.request.lock;

import com.belrelor.plus.common.AppConfig;
import com.belrelor.plus.common.AppSettings;
import com.belrelor.plus.common.HppApplication;

import org.json.JSONException;
import org.json.JSONObject;

import base.app.core.net.data.BridgeData;
import base.app.core.util.Logger;

/**
 * A lock-number (PIN) request of the logged-in user: register / modify with the keypad's value, or delete (no
 * value). One class for core.infra.app.request.lock.LockRequest and core.mobile.app.lock.request.LockDeleteRequest.
 */
public class LockRequest extends BridgeData {
    private final String simplePw;

    public LockRequest() {
        this(null);
    }

    public LockRequest(String simplePw) {
        this.simplePw = simplePw;
    }

    private String params(boolean modify) {
        JSONObject o = new JSONObject();
        try {
            // A null user id leaves userId out, since org.json's put with a null value removes the
            // key.
            o.put("userId", AppSettings.getUserId(HppApplication.getInstance()));
            String cd = AppConfig.getInstance().getClientCd();
            // Drops the first character when the code has at least two, e.g. "A123" becomes "123";
            // a code of one character or empty is sent unchanged.
            o.put("clientCd", cd.length() > 1 ? cd.substring(1) : cd);
            // The no-argument constructor leaves simplePw null, so the delete body carries no
            // simplePw key.
            if (simplePw != null) {
                o.put("simplePw", simplePw);
            }
            if (modify) {
                o.put("modYn", "Y");
            }
        } catch (JSONException e) {
            // A failed put is logged, and the fields added before it are still returned.
            Logger.error(e);
        }
        return o.toString();
    }

    public String getRegisterParams() {
        return params(false);
    }

    public String getModifyParams() {
        return params(true);
    }

    public String getDeleteParams() {
        return params(false);
    }
}
