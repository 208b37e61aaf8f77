/*
 * Mutable holder for one answer carrying a result code, a result message and four push flags: the
 * general flag plus the point, event and benefit flags. Each field is a plain string with its own
 * getter and setter, and toString prints all six for logging.
 */
package app.api;

/** Answer of RetrofitService.requestAppPushInfo: the member's app-push flags. */
public class AppPushResponse {
    private String resultCode;
    private String resultMessage;
    /**
     * The Yn fields are kept as strings; nothing here checks or converts their values, so callers
     * compare the text themselves.
     */
    private String pushYn;
    private String pointPushYn;
    private String eventPushYn;
    private String benefitPushYn;

    /**
     * All six fields start null.
     */
    public AppPushResponse() {
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getPushYn() {
        return pushYn;
    }

    public void setPushYn(String pushYn) {
        this.pushYn = pushYn;
    }

    public String getPointPushYn() {
        return pointPushYn;
    }

    public void setPointPushYn(String pointPushYn) {
        this.pointPushYn = pointPushYn;
    }

    public String getEventPushYn() {
        return eventPushYn;
    }

    public void setEventPushYn(String eventPushYn) {
        this.eventPushYn = eventPushYn;
    }

    public String getBenefitPushYn() {
        return benefitPushYn;
    }

    public void setBenefitPushYn(String benefitPushYn) {
        this.benefitPushYn = benefitPushYn;
    }

    @Override
    public String toString() {
        return "AppPushResponse(" + "resultCode=" + resultCode + ", " + "resultMessage=" + resultMessage + ", " + "pushYn=" + pushYn + ", " + "pointPushYn=" + pointPushYn + ", " + "eventPushYn=" + eventPushYn + ", " + "benefitPushYn=" + benefitPushYn + ")";
    }
}
