/*
 * Backs up and restores app data through Android's backup framework. onCreate registers a file
 * helper for the backup properties file. onFullBackup first writes the BackupDataProvider map to
 * files/.backup/backup.properties as Base64 of an AES-GCM IV followed by the ciphertext, then lets
 * the framework run its full backup. On restore, onRestoreFile makes sure the shared provider
 * exists and sets need_restore in the preference_backup preferences before the framework restores
 * the file. onBackup and onRestore only log and delegate.
 */
package com.belrelor.com.belrelor.welfare.backup

import android.app.backup.BackupAgentHelper
import android.app.backup.BackupDataInput
import android.app.backup.BackupDataOutput
import android.app.backup.FileBackupHelper
import android.app.backup.FullBackupDataOutput
import android.os.ParcelFileDescriptor
import android.util.Base64
import util.Logger
import security.KeyProvider
import security.CacheKeyProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.Properties
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * 백업 데이터를 암호화된 properties 파일로 저장하는 BackupAgent
 */
class HppBackupAgent : BackupAgentHelper() {
    @Throws(IOException::class)
    override fun onBackup(
        oldState: ParcelFileDescriptor,
        data: BackupDataOutput,
        newState: ParcelFileDescriptor
    ) {
        Logger.debug("onBackup : $oldState , $newState")
        super.onBackup(oldState, data, newState)
    }

    override fun onCreate() {
        // 암호화된 백업 properties 파일을 백업 대상으로 등록
        val helper = FileBackupHelper(this, "/.backup/backup.properties")
        // The helper is added before super.onCreate, under the key "file" that links restored
        // entries to it.
        addHelper("file", helper)
        super.onCreate()
    }

    @Throws(IOException::class)
    override fun onFullBackup(data: FullBackupDataOutput) {
        Logger.debug("onFullBackup : $data")
        val backupManager = BackupDataProvider.instance
            ?: BackupDataProvider().also { BackupDataProvider.instance = it }
        val backupMap: MutableMap<String, String> = backupManager.getBackupMap(this)
        Logger.debug("backupInternal - backup start backupMap : $backupMap")
        // The directory and file are created if missing, so the file exists even when nothing is
        // written below.
        val sdPath = filesDir.toString() + "/.backup/"
        val path = File(sdPath)
        if (!path.exists()) {
            path.mkdirs()
        }
        val backupFile = File(path, "backup.properties")
        if (!backupFile.exists()) {
            backupFile.createNewFile()
        }

        val backupData = Properties()
        for ((key, value) in backupMap) {
            backupData.setProperty(key, value)
        }
        // cache key 값 가져오기.
        val cache = CacheKeyProvider.getCacheKey(this)
        // With a null cache key, the file is left as it was. An empty key or empty text writes an
        // empty file. Only the cache key's presence is checked; the AES key comes from
        // KeyProvider.
        if (cache != null) {
            val bos = ByteArrayOutputStream()
            backupData.store(bos, null)
            val plainData = String(bos.toByteArray(), StandardCharsets.UTF_8)

            // plain text -> encrypt text
            val encryptData: ByteArray =
                if (cache.isEmpty()) "".toByteArray(StandardCharsets.UTF_8)
                else if (plainData.isEmpty()) "".toByteArray(StandardCharsets.UTF_8)
                else {
                    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                    // A fresh random 12-byte GCM IV for each backup, with a 128-bit tag; it is
                    // written before the ciphertext. Decryption needs the same secret key.
                    val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
                    cipher.init(Cipher.ENCRYPT_MODE, KeyProvider.getSecretKey(), GCMParameterSpec(128, iv))
                    val plain = plainData.toByteArray(StandardCharsets.UTF_8)
                    // The layout is the IV, then the ciphertext with its tag. A 100-byte
                    // properties text gives 12 + 100 + 16 = 128 bytes, which is 172 Base64
                    // characters plus the line breaks that Base64.DEFAULT adds.
                    val encrypted = Base64.encode(
                        iv + cipher.doFinal(plain),
                        Base64.DEFAULT
                    )
                    encrypted
                }
            Logger.debug("saveEncryptFile encryptData : " + String(encryptData, StandardCharsets.UTF_8))

            // save file
            FileOutputStream(backupFile).use { fos ->
                fos.write(
                    encryptData
                )
            }
        }
        // The properties file is written before the framework's full backup runs.
        super.onFullBackup(data)
    }

    @Throws(IOException::class)
    override fun onRestore(
        data: BackupDataInput,
        appVersionCode: Int,
        newState: ParcelFileDescriptor
    ) {
        Logger.debug("onRestore : $appVersionCode , $newState, $data")
        super.onRestore(data, appVersionCode, newState)
    }

    @Throws(IOException::class)
    override fun onRestoreFile(
        data: ParcelFileDescriptor,
        size: Long,
        destination: File?,
        type: Int,
        mode: Long,
        mtime: Long
    ) {
        Logger.debug("onRestoreFile : " + data + " , " + size + ", " + destination?.path + ", " + type)
        // Ensures the shared provider exists in this process before the file is restored.
        if (BackupDataProvider.instance == null) {
            BackupDataProvider.instance = BackupDataProvider()
        }
        val pref = getSharedPreferences("preference_backup", MODE_PRIVATE)
        // Sets the flag before the platform restores the file; apply stores it asynchronously.
        pref.edit().putBoolean("need_restore", true).apply()
        super.onRestoreFile(data, size, destination, type, mode, mtime)
    }

    override fun onRestoreFinished() {
        super.onRestoreFinished()
    }
}
