package permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's permission state: which of the permissions in its manifest are granted, plus the
 * overlay (draw over other apps) and notification state. refresh() reads it again from the
 * system (after a permission request); prepare()/initialize() refresh the shared instance.
 */
public final class PermissionManager {
    @SuppressLint("StaticFieldLeak")
    private static PermissionManager instance;
    private final Context context;
    private final Map<String, Boolean> granted = new LinkedHashMap<>();
    private boolean overlayAllowed;

    private PermissionManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        refresh();
    }

    public static synchronized PermissionManager getInstance(Activity activity) {
        return getInstance((Context) activity);
    }

    public static synchronized PermissionManager getInstance(Context context) {
        if (instance == null) instance = new PermissionManager(context);
        return instance;
    }

    public static synchronized void prepare() {
        if (instance != null) instance.refresh();
    }

    public static void initialize() {
        prepare();
    }

    /** Reads the state again. */
    public PermissionManager refresh() {
        granted.clear();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String p : info.requestedPermissions) {
                    granted.put(p, context.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED);
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        overlayAllowed = Settings.canDrawOverlays(context);
        return this;
    }

    public boolean isGranted(String permission) {
        Boolean g = granted.get(permission);
        return g != null ? g : context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isOverlayAllowed() {
        return overlayAllowed;
    }

    /** Notifications may be posted (POST_NOTIFICATIONS granted, or not needed before API 33). */
    public boolean isNotificationAllowed() {
        return Build.VERSION.SDK_INT < 33 || isGranted("android.permission.POST_NOTIFICATIONS");
    }

    public Map<String, Boolean> getGranted() {
        return Collections.unmodifiableMap(granted);
    }
}
