package ra;

import com.tms.sdk.l_2;

/**
 * Stand-in for the TMS SDK's app-facing manager (obfuscated ra.TmsManager), which no registry
 * serves: initialize() opens the TMS store (com.tms.sdk.l_2) of the running app; setPushToken
 * keeps the device's push token there (read back with getPushToken).
 */
public final class TmsManager {
    private TmsManager() {
    }

    public static boolean initialize() {
        return l_2.a() != null;
    }

    public static void setPushToken(String token) {
        l_2 store = l_2.a();
        if (store != null) store.setPushToken(token);
    }

    public static String getPushToken() {
        l_2 store = l_2.a();
        return store == null ? "" : store.getPushToken();
    }
}
