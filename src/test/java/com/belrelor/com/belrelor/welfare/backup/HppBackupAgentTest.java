package com.belrelor.com.belrelor.welfare.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.backup.BackupAgent;
import android.app.backup.FullBackupDataOutput;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;

import config.SessionStore;

/**
 * A full backup writes the encrypted preferences; after a restore on a cleared app the next start brings them back
 * (HppApplication.onCreate runs BackupDataProvider.restoreIfNeeded; the backup agent runs without the app's Application).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HppBackupAgentTest {
    @Test
    public void backupThenRestoreOnAClearedAppBringsBackCompanyAndLoginType() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = new SessionStore(context).getPrefs();
        prefs.edit().putString("pref_clcm_id", "C001").putString("pref_login_type", "finger").commit();

        HppBackupAgent agent = Robolectric.buildBackupAgent(HppBackupAgent.class).create().get();
        agent.onFullBackup(new FullBackupDataOutput(Long.MAX_VALUE));
        File backup = new File(context.getFilesDir(), ".backup/backup.properties");
        assertTrue(backup.length() > 0);
        assertFalse("the file is encrypted", new String(Files.readAllBytes(backup.toPath()), "UTF-8").contains("C001"));

        // The app is cleared; the system hands the agent the backed-up file back.
        File copy = new File(context.getCacheDir(), "restore.bin");
        Files.copy(backup.toPath(), copy.toPath());
        // a cleared app: every preferences file empty, the backup file gone
        File[] files = new File(context.getDataDir(), "shared_prefs").listFiles();
        for (File file : files == null ? new File[0] : files) {
            context.getSharedPreferences(file.getName().replace(".xml", ""), Context.MODE_PRIVATE).edit().clear().commit();
        }
        backup.delete();
        // (ParcelFileDescriptor.open and close need java.io opened to reflection on this JDK; the plain
        // constructor does not, and the stream closes the descriptor)
        try (FileInputStream in = new FileInputStream(copy)) {
            agent.onRestoreFile(new ParcelFileDescriptor(in.getFD()), copy.length(), backup, BackupAgent.TYPE_FILE, 0600, 0L);
        }
        assertEquals("", new SessionStore(context).getCompanyId());

        // The next start (HppApplication.onCreate) applies it.
        new BackupDataProvider().restoreIfNeeded(context);
        SessionStore restored = new SessionStore(context);
        assertEquals("C001", restored.getCompanyId());
        assertEquals("finger", restored.getLoginType());
    }

    @Test
    public void eachBackupIsEncryptedWithItsOwnIv() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new SessionStore(context).getPrefs().edit().putString("pref_clcm_id", "C001").commit();
        HppBackupAgent agent = Robolectric.buildBackupAgent(HppBackupAgent.class).create().get();
        File backup = new File(context.getFilesDir(), ".backup/backup.properties");
        agent.onFullBackup(new FullBackupDataOutput(Long.MAX_VALUE));
        byte[] first = Files.readAllBytes(backup.toPath());
        agent.onFullBackup(new FullBackupDataOutput(Long.MAX_VALUE));
        assertFalse("the same data twice", Arrays.equals(first, Files.readAllBytes(backup.toPath())));
        assertEquals("s:C001", new BackupDataProvider().decrypt(context, first).get("pref_clcm_id"));
    }
}
