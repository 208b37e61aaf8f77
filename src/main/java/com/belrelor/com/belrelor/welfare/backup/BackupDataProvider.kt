package com.belrelor.com.belrelor.welfare.backup

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import util.Logger
import security.KeyProvider
import security.CacheKeyProvider
import config.SessionStore
import java.io.File
import java.io.StringReader
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.util.Properties
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * The data of the backup agent (HppBackupAgent): what a full backup writes, and the restore that
 * puts it back at the next start (HppApplication.onCreate).
 *
 * The backed-up data are the app's preferences (the SessionStore's): each value is kept with its
 * type ("s:" String, "b:" Boolean, "i:" Int, "l:" Long, "f:" Float). Values bound to this device
 * (the auto-login key, the FIDO registration) are left out.
 */
class BackupDataProvider {

    companion object {
        /** Shared by HppApplication and HppBackupAgent; made by whichever needs it first. */
        var instance: BackupDataProvider? = null

        /** Where HppBackupAgent writes the encrypted backup, under filesDir. */
        const val BACKUP_DIR = ".backup"
        const val BACKUP_FILE = "backup.properties"

        /** The flag the agent sets when the system restored the file (HppBackupAgent.onRestoreFile). */
        const val RESTORE_PREFS = "preference_backup"
        const val NEED_RESTORE = "need_restore"

        /** Keys that only make sense on the device that wrote them. */
        val DEVICE_BOUND_KEYS = setOf(
            "pref_auto_lgn_key",
            "pref_cst_mngt_no_for_new_fido",
            "pref_itgsp_mb_no_for_fido",
            "pref_cst_mngt_no_for_fido"
        )
    }

    /** The preferences that are backed up and restored. */
    fun getPreferences(context: Context): SharedPreferences = SessionStore(context).getPrefs()

    fun getBackupMap(context: Context): MutableMap<String, String> {
        val map = LinkedHashMap<String, String>()
        for ((key, value) in getPreferences(context).all) {
            if (key in DEVICE_BOUND_KEYS || value == null) continue
            val encoded = when (value) {
                is String -> "s:$value"
                is Boolean -> "b:$value"
                is Int -> "i:$value"
                is Long -> "l:$value"
                is Float -> "f:$value"
                else -> null // string sets are not used by the app
            }
            if (encoded != null) map[key] = encoded
        }
        return map
    }

    /**
     * Called at every start. Only after a restore (the agent set need_restore) does it read the
     * restored file, decrypt it with the key and IV the backup used, write the values back into the
     * preferences and clear the flag. A file that cannot be read leaves the preferences as they are.
     */
    fun restoreIfNeeded(context: Context) {
        val flags = context.getSharedPreferences(RESTORE_PREFS, Context.MODE_PRIVATE)
        if (!flags.getBoolean(NEED_RESTORE, false)) return
        try {
            val file = File(File(context.filesDir, BACKUP_DIR), BACKUP_FILE)
            if (file.exists() && file.length() > 0) {
                val restored = decrypt(context, file.readBytes())
                if (restored != null) {
                    applyBackupMap(context, restored)
                    Logger.debug("restoreIfNeeded - restored keys : ${restored.keys}")
                }
            }
        } catch (e: Exception) {
            Logger.debug("restoreIfNeeded - restore failed : $e")
        }
        flags.edit().putBoolean(NEED_RESTORE, false).commit()
    }

    /**
     * The inverse of HppBackupAgent.onFullBackup's encryption: Base64, then AES/GCM with the IV
     * the file starts with. A file written before each backup got its own IV used the cache bytes.
     */
    fun decrypt(context: Context, encrypted: ByteArray): Map<String, String>? {
        val cache = CacheKeyProvider.getCacheKey(context) ?: return null
        if (cache.isEmpty()) return null
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val data = Base64.decode(encrypted, Base64.DEFAULT)
        val plainBytes = try {
            cipher.init(Cipher.DECRYPT_MODE, KeyProvider.getSecretKey(), GCMParameterSpec(128, data, 0, 12))
            cipher.doFinal(data, 12, data.size - 12)
        } catch (e: GeneralSecurityException) {
            cipher.init(Cipher.DECRYPT_MODE, KeyProvider.getSecretKey(), GCMParameterSpec(128, cache))
            cipher.doFinal(data)
        }
        val plain = String(plainBytes, StandardCharsets.UTF_8)
        val properties = Properties()
        properties.load(StringReader(plain))
        val map = LinkedHashMap<String, String>()
        for (name in properties.stringPropertyNames()) {
            map[name] = properties.getProperty(name)
        }
        return map
    }

    fun applyBackupMap(context: Context, map: Map<String, String>) {
        val editor = getPreferences(context).edit()
        for ((key, encoded) in map) {
            if (encoded.length < 2 || encoded[1] != ':') continue
            val value = encoded.substring(2)
            when (encoded[0]) {
                's' -> editor.putString(key, value)
                'b' -> editor.putBoolean(key, value.toBoolean())
                'i' -> value.toIntOrNull()?.let { editor.putInt(key, it) }
                'l' -> value.toLongOrNull()?.let { editor.putLong(key, it) }
                'f' -> value.toFloatOrNull()?.let { editor.putFloat(key, it) }
            }
        }
        editor.commit()
    }
}
