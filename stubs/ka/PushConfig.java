package ka;

/**
 * The push set-up of the push SDK glue (obfuscated ka.PushConfig): mode 0 takes the token from
 * FirebaseMessaging, any other mode reuses the token saved under pref_fb_key.
 */
public final class PushConfig {
    public static final int MODE_FCM = 0;
    public static final int MODE_SAVED = 1;
    public static int mode = MODE_FCM;

    private PushConfig() {
    }
}
