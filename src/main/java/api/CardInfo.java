/*
 * Holds five string fields with plain getters and setters. The no-argument constructor sets
 * nothing, so every getter returns null until its setter is called.
 */
package api;

/** App-card part of a login answer: the xid to open the app-card app with, the card number once approved, messages. */
public class CardInfo {
    private String xid;
    private String appUserId;
    private String cardNo;
    private String message;
    private String resultMessage;

    public CardInfo() {
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    /**
     * Returns whatever was set, so null until a card number has been filled in.
     */
    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    @Override
    public String toString() {
        // Lists all five fields, the card number included.
        return "CardInfo(" + "xid=" + xid + ", " + "appUserId=" + appUserId + ", " + "cardNo=" + cardNo + ", " + "message=" + message + ", " + "resultMessage=" + resultMessage + ")";
    }
}
