package app.welfare.ui;

import com.belrelor.com.belrelor.welfare.SplashActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import permission.PermissionManager;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;

/**
 * PermissionResultHandler
 * 확인 결과가 true이면 남은 권한을 요청하고, 없으면 다음 단계로 진행하는 람다
 */
public final class PermissionResultHandler extends Lambda implements Function1 {
    public final SplashActivity activity;
    public final ArrayList<String> permissionList;

    public PermissionResultHandler(SplashActivity activity, ArrayList<String> permissionList) {
        super(1);
        this.activity = activity;
        this.permissionList = permissionList;
    }

    /**
     * false does nothing. true prepares LaunchHelper first. It then requests the remaining
     * permissions with request code 1000, or continues the launch directly when the list is empty.
     */
    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException on unboxing.
        if (((Boolean) obj).booleanValue()) {
            SplashActivity splashActivity = activity;
            PermissionManager.getInstance(splashActivity);
            PermissionManager.prepare();
            Collection collection = this.permissionList;
            if (!collection.isEmpty()) {
                splashActivity.requestPermissions((String[]) collection.toArray(new String[0]), 1000);
            } else {
                splashActivity.checkOverlayPermission();
            }
        }
        return Unit.INSTANCE;
    }
}
