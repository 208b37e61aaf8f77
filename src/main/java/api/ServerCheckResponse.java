/*
 * Holds the code and message of the server check as plain strings, with a getter and setter each
 * and a toString.
 */
package api;

/** Answer of the server check (RetrofitService.checkServer): code "0000" = in service. */
public class ServerCheckResponse {
    private String code;
    private String message;

    public ServerCheckResponse() {
    }

    /**
     * Returns the code as received; null when the answer carried none.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ServerCheckResponse(" + "code=" + code + ", " + "message=" + message + ")";
    }
}
