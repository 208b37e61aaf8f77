package core.app.base.data.model;

import java.io.Serializable;

/**
 * One push message of the message box (a TMS stored message). One class for the NotiItem the plus screens name
 * under core.app.base.data.model and core.shared.app.model.push. Serializable: NotiDetailActivity gets it in a
 * Bundle extra.
 */
public class NotiItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String messageId;
    public String title;
    /** The message's HTML (or text) body. */
    public String content;
    public String link;
    public String date;
    public boolean read;

    public NotiItem() {
    }

    /** The message the TMS store holds in the cursor's row: its HTML body, title, link ("l" of its data). */
    public NotiItem(com.tms.sdk.b.d_2 message) {
        this.messageId = message.J;
        this.title = message.title;
        this.content = message.message != null && !message.message.isEmpty() ? message.message : message.notiMsg;
        this.link = linkOf(message.data);
        this.date = message.regDate > 0
                ? new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm", java.util.Locale.KOREA).format(new java.util.Date(message.regDate))
                : "";
        this.read = "Y".equals(message.readYn);
    }

    private static String linkOf(String data) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        try {
            return new org.json.JSONObject(data).optString("l", "");
        } catch (org.json.JSONException e) {
            return "";
        }
    }

    public NotiItem(String messageId, String title, String content, String link, String date, boolean read) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
        this.link = link;
        this.date = date;
        this.read = read;
    }
}
