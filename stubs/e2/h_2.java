package e2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AhnLab V3 Mobile Plus SDK manager (obfuscated e2.h_2), which no registry
 * serves. It checks the device itself: whether the V3 Mobile Plus app is installed, rooting
 * (su binaries, test-keys build), hooking frameworks, installed remote-control apps and apps from
 * a small list of known-bad packages, using PackageManager, Settings and the file system. Members
 * as the app calls them: h(Context) the instance, w its Context, f the status listeners,
 * j(callback) runs a scan and reports every finding, a(1) = 101 when V3 Mobile Plus is missing.
 */
public final class h_2 {
    public static final String V3_PACKAGE = "com.ahnlab.v3mobileplus";
    /** a(..) result: V3 Mobile Plus is not installed. */
    public static final int NOT_AVAILABLE = 101;
    public static final int OK = 0;

    /** Finding kinds reported to the callback. */
    public static final int FOUND_ROOTING = 1;
    public static final int FOUND_HOOKING = 7;
    public static final int FOUND_REMOTE_CONTROL = 8;
    public static final int FOUND_MALWARE = 11;

    /** Remote-control apps the check knows. */
    public static final List<String> REMOTE_CONTROL_PACKAGES = Collections.unmodifiableList(java.util.Arrays.asList(
            "com.teamviewer.quicksupport.market", "com.teamviewer.teamviewer.market.mobile", "com.teamviewer.host.market",
            "com.anydesk.anydeskandroid", "com.rsupport.mvagent", "com.rsupport.rs.activity.rsupport",
            "com.rsupport.rs.activity.rsupport.sec", "com.realvnc.viewer.android", "com.splashtop.remote.pad.v2",
            "com.microsoft.rdc.androidx", "com.google.chromeremotedesktop"));
    /** Hooking and rooting tools. */
    public static final List<String> HOOKING_PACKAGES = Collections.unmodifiableList(java.util.Arrays.asList(
            "de.robv.android.xposed.installer", "org.meowcat.edxposed.manager", "org.lsposed.manager",
            "com.saurik.substrate", "re.frida.server", "com.topjohnwu.magisk", "eu.chainfire.supersu"));
    /** The known-bad packages of this stand-in's (small) signature list. */
    public static final List<String> MALWARE_PACKAGES = Collections.unmodifiableList(java.util.Arrays.asList(
            "com.android.smsspy", "com.svpeng.bank", "com.gtr.system.service", "org.slempo.service"));

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
            "/system/bin/.ext/.su", "/system/usr/we-need-root/su-backup", "/data/local/su", "/data/local/xbin/su"};

    /** Status listener: told the result code of every scan. */
    public interface StatusListener {
        void onStatus(int code);
    }

    /** Scan callback: one call per finding (kind, packages), then onFinished. */
    public interface ScanCallback {
        void onFound(int kind, List<String> packageNames);

        void onFinished(int code);
    }

    @SuppressLint("StaticFieldLeak")
    public static Context w;
    private static h_2 instance;

    /** Status listeners (the app adds one when V3 Mobile Plus is recent enough). */
    public List<Object> f = new ArrayList<>();

    private h_2() {
    }

    /** The manager for this process. */
    public static synchronized h_2 h(Context context) {
        if (context != null) w = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null) instance = new h_2();
        return instance;
    }

    /** a(1): 101 when V3 Mobile Plus is not installed, 0 when it is. */
    public int a(int what) {
        return isInstalled(V3_PACKAGE) ? OK : NOT_AVAILABLE;
    }

    /** Scans the device now and reports every finding to callback (when it is a ScanCallback). */
    public void j(Object callback) {
        Map<Integer, List<String>> findings = scan();
        ScanCallback cb = callback instanceof ScanCallback ? (ScanCallback) callback : null;
        for (Map.Entry<Integer, List<String>> e : findings.entrySet()) {
            if (cb != null) cb.onFound(e.getKey(), e.getValue());
        }
        int code = a(1);
        for (Object l : new ArrayList<>(f)) {
            if (l instanceof StatusListener) ((StatusListener) l).onStatus(code);
        }
        if (cb != null) cb.onFinished(code);
    }

    /** What the device has: kind → packages (empty list for rooting found by files). */
    public Map<Integer, List<String>> scan() {
        Map<Integer, List<String>> out = new LinkedHashMap<>();
        if (isRooted()) out.put(FOUND_ROOTING, new ArrayList<>());
        List<String> hooking = installedOf(HOOKING_PACKAGES);
        if (!hooking.isEmpty()) out.put(FOUND_HOOKING, hooking);
        List<String> remote = installedOf(REMOTE_CONTROL_PACKAGES);
        if (!remote.isEmpty()) out.put(FOUND_REMOTE_CONTROL, remote);
        List<String> malware = installedOf(MALWARE_PACKAGES);
        if (!malware.isEmpty()) out.put(FOUND_MALWARE, malware);
        return out;
    }

    public boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) return true;
        for (String p : SU_PATHS) {
            if (new File(p).exists()) return true;
        }
        return false;
    }

    /** True when adb debugging is switched on in the device settings. */
    public boolean isAdbEnabled() {
        if (w == null) return false;
        return Settings.Global.getInt(w.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    /** True when this app itself is debuggable. */
    public boolean isDebuggable() {
        return w != null && (w.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isInstalled(String packageName) {
        if (w == null) return false;
        try {
            PackageInfo info = w.getPackageManager().getPackageInfo(packageName, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private List<String> installedOf(List<String> names) {
        List<String> found = new ArrayList<>();
        for (String n : names) {
            if (isInstalled(n)) found.add(n);
        }
        return found;
    }
}
