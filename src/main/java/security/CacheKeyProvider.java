package security;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * The 12-byte GCM IV of backup files written before each backup got its own random IV (still read
 * by BackupDataProvider.decrypt), the same on every device of this app: the first 12 bytes of
 * SHA-256(package name + "/backup-iv"). Null when there is no Context.
 */
public final class CacheKeyProvider {
    private CacheKeyProvider() {
    }

    public static byte[] getCacheKey(Context context) {
        if (context == null) return null;
        try {
            byte[] d = MessageDigest.getInstance("SHA-256")
                    .digest((context.getPackageName() + "/backup-iv").getBytes(StandardCharsets.UTF_8));
            return Arrays.copyOf(d, 12);
        } catch (Exception e) {
            return null;
        }
    }
}
