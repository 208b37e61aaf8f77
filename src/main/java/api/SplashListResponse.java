/*
 * Mutable holder pairing a result code with a list of SplashListItem rows, exposed through getter
 * and setter pairs and a toString for logs.
 */
package api;

import java.util.List;

/** Answer of RetrofitService.getSplashList: the splash settings rows. */
public class SplashListResponse {
    private String resultCode;
    private List<SplashListItem> items;

    public SplashListResponse() {
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public List<SplashListItem> getItems() {
        // Hands back the stored list itself, not a copy; it is null until setItems runs.
        return items;
    }

    public void setItems(List<SplashListItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "SplashListResponse(" + "resultCode=" + resultCode + ", " + "items=" + items + ")";
    }
}
