package manager;

import android.app.Activity;

import permission.PermissionManager;

/**
 * Start-up step of the splash (SplashStartupCoroutine, tutorial already done): binds the permission
 * state to the splash screen and re-reads it before the app moves on. The work is
 * permission.PermissionManager's; this is the name the start-up code calls it by.
 */
public final class StartupManager {
    private static final StartupManager INSTANCE = new StartupManager();
    private static PermissionManager permissionManager;

    private StartupManager() {
    }

    public static StartupManager getInstance(Activity activity) {
        permissionManager = PermissionManager.getInstance(activity);
        return INSTANCE;
    }

    public static void initialize() {
        if (permissionManager != null) {
            permissionManager.refresh();
        }
    }
}
