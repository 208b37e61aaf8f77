/*
 * Holds two keys, where tmsKey is optional and falls back to key when read.
 */
package api;

/** Answer of RetrofitService.getSplashSetting: the app key (TMS / keypad key). */
public class KeyResponse {
    private String key;
    private String tmsKey;

    public KeyResponse() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The fallback applies only when tmsKey is null: key "k1" with tmsKey unset gives "k1". An
     * empty tmsKey string is returned as is.
     */
    public String getTmsKey() {
        return tmsKey != null ? tmsKey : key;
    }

    public void setTmsKey(String tmsKey) {
        this.tmsKey = tmsKey;
    }

    @Override
    public String toString() {
        // Shows the raw tmsKey field, so it prints null where getTmsKey would return key.
        return "KeyResponse(" + "key=" + key + ", " + "tmsKey=" + tmsKey + ")";
    }
}
