/*
 * Holds one push message as seven string fields with a getter and setter each. The no-argument
 * constructor leaves every field null, and toString lists all seven.
 */
package api;

/** One app-push message of the push list. */
public class PushMessage {
    private String msgId;
    private String title;
    private String message;
    private String link;
    private String sendDate;
    /**
     * Stored as a string with no conversion to a boolean; null when not set.
     */
    private String readYn;
    /**
     * Kept apart from readYn: it is a second string flag, also null when not set.
     */
    private String confirmYn;

    public PushMessage() {
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    /**
     * Returns the stored string as is; comparing it against a value is left to the caller.
     */
    public String getReadYn() {
        return readYn;
    }

    public void setReadYn(String readYn) {
        this.readYn = readYn;
    }

    public String getConfirmYn() {
        return confirmYn;
    }

    public void setConfirmYn(String confirmYn) {
        this.confirmYn = confirmYn;
    }

    @Override
    public String toString() {
        // Prints every field, including the message text and link.
        return "PushMessage(" + "msgId=" + msgId + ", " + "title=" + title + ", " + "message=" + message + ", " + "link=" + link + ", " + "sendDate=" + sendDate + ", " + "readYn=" + readYn + ", " + "confirmYn=" + confirmYn + ")";
    }
}
