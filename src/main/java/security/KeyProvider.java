package security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES-256 key of the app's backup file. The restoring device must have the same key, so it is
 * derived from a fixed app secret (an AndroidKeyStore key would not move with the backup).
 */
public final class KeyProvider {
    private static final String SECRET = "com.belrelor.plus/backup/v1";

    private KeyProvider() {
    }

    public static SecretKey getSecretKey() {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(SECRET.getBytes(StandardCharsets.UTF_8));
            return new SecretKeySpec(key, "AES");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
