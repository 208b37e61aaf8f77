package launch;

import android.app.Activity;

import permission.PermissionManager;

/**
 * Start-up step of the splash after the permission guide (PermissionResultHandler): binds the
 * permission state to the splash screen and re-reads it before the remaining permissions are
 * requested. The work is permission.PermissionManager's; this is the name that handler calls it by.
 */
public final class LaunchHelper {
    private static final LaunchHelper INSTANCE = new LaunchHelper();
    private static PermissionManager permissionManager;

    private LaunchHelper() {
    }

    public static LaunchHelper getInstance(Activity activity) {
        permissionManager = PermissionManager.getInstance(activity);
        return INSTANCE;
    }

    public static void prepare() {
        if (permissionManager != null) {
            permissionManager.refresh();
        }
    }
}
