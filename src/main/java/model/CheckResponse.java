/*
 * Gson-style bean holding only a result code and a message. Absent JSON fields stay null.
 */
package model;

/** Plain answer of the server for a request that only succeeds or fails ("3000" = success). */
public class CheckResponse {
    private String resultCode;
    private String resultMessage;

    public CheckResponse() {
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

    /**
     * getCode and getMessage return the same fields as getResultCode and getResultMessage.
     */
    public String getCode() {
        return resultCode;
    }

    public String getMessage() {
        return resultMessage;
    }

    @Override
    public String toString() {
        // Both fields print as "null" when unset.
        return "CheckResponse(" + "resultCode=" + resultCode + ", " + "resultMessage=" + resultMessage + ")";
    }
}
