/*
 * Holds one notice's id, title, body and registration date as strings, with a getter and setter
 * each and a toString listing all four.
 */
package api;

/** One notice (list and detail). */
public class Notice {
    private String noticeId;
    private String title;
    private String content;
    /**
     * Kept as the raw string; nothing here parses or checks it as a date.
     */
    private String regDate;

    public Notice() {
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    @Override
    public String toString() {
        // Includes the full content text, so the output grows with the notice body.
        return "Notice(" + "noticeId=" + noticeId + ", " + "title=" + title + ", " + "content=" + content + ", " + "regDate=" + regDate + ")";
    }
}
