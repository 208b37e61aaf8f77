/*
 * Wraps a result code, a message and a list of type T. One generic class serves each kind of list
 * answer.
 */
package api;

import java.util.List;

/** A list answer (push messages, notices, banners) with its result code. */
public class ListResponse<T> {
    private String resultCode;
    private String resultMessage;
    private List<T> list;

    public ListResponse() {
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
     * Returns null, not an empty list, when no list was set.
     */
    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ListResponse(" + "resultCode=" + resultCode + ", " + "resultMessage=" + resultMessage + ", " + "list=" + list + ")";
    }
}
