/*
 * Mutable holder for three strings from one answer: a result code, a result message and the text
 * itself, each with its own getter and setter.
 */
package api;

/** Answer of RetrofitService.requestAppSettingText: a settings notice text. */
public class TextResponse {
    private String resultCode;
    private String resultMessage;
    private String text;

    /**
     * Leaves all three fields null until their setters run.
     */
    public TextResponse() {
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "TextResponse(" + "resultCode=" + resultCode + ", " + "resultMessage=" + resultMessage + ", " + "text=" + text + ")";
    }
}
