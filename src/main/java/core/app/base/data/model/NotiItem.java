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

    public NotiItem(String messageId, String title, String content, String link, String date, boolean read) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
        this.link = link;
        this.date = date;
        this.read = read;
    }
}
