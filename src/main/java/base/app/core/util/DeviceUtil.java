package base.app.core.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.belrelor.plus.common.HppApplication;

import java.io.File;

/**
 * The plus app's device helper. One class for the DeviceUtil the plus screens name under base.app.core.util,
 * core.shared.app.util, core.mobile.app.util and core.app.base.util.
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    /** The device's id (Settings.Secure.ANDROID_ID, "" when unknown). */
    public static String getDeviceId() {
        try {
            Context context = HppApplication.getInstance();
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id != null ? id : "";
        } catch (Exception e) {
            Logger.error(e);
            return "";
        }
    }

    public static boolean isEmpty(String s) {
        return StringUtil.isEmpty(s);
    }

    /** True when an su binary is found in the usual places. */
    public static boolean isRooted() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
        for (String p : paths) {
            if (new File(p).exists()) {
                return true;
            }
        }
        return false;
    }

    /** True when the server's forced version is above this app's version (HppApplication keeps it). */
    public static boolean isUpdateRequired() {
        return HppApplication.getInstance().isUpdateRequired();
    }

    public static void openStore(Activity activity, String packageName, String storeUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            if (storeUrl != null && !storeUrl.isEmpty()) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
            }
        }
    }
}
