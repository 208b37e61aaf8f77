package base.app.core.net.data;

import org.json.JSONObject;

/**
 * A plus server answer (and the request object it is filled into). One class for the BridgeData the plus screens
 * name under base.app.core.net.data, core.mobile.app.net.data, core.infra.app.network.data,
 * app.core.base.network.model and core.hybrid.app.event.data: ServiceCaller fills every name the screens read
 * (resultCode / code, resultMsg / resultMessage / message, resultJson / data: the resultData object,
 * resultData: the same object, readable as a JSONObject and as JSON text, see ResultData).
 */
public class BridgeData {
    public String resultCode;
    public String resultMsg;
    public JSONObject resultJson;
    public ResultData resultData;

    public String code;
    public String message;
    public String resultMessage;
    public JSONObject data;

    /** Fills the answer's fields from the server's JSON answer. */
    public void setResult(String resultCode, String resultMsg, JSONObject resultData) {
        this.resultCode = resultCode;
        this.code = resultCode;
        this.resultMsg = resultMsg;
        this.resultMessage = resultMsg;
        this.message = resultMsg;
        this.resultJson = resultData != null ? resultData : new JSONObject();
        this.data = this.resultJson;
        try {
            this.resultData = new ResultData(this.resultJson.toString());
        } catch (org.json.JSONException e) {
            this.resultData = new ResultData();
        }
        onResult(this.resultJson);
    }

    /** Subclasses read their own members from the answer's resultData. */
    protected void onResult(JSONObject resultData) {
    }
}
