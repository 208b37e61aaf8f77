package core.infra.app.helper;

import android.content.Context;

import com.samsung.sds.uma.client.devkit.UmaDevKit;

/**
 * Whether this device offers FIDO login (the UMA authenticator). One class for core.infra.app.helper.FidoUtil and
 * core.mobile.app.util.SecurityUtil.isFidoSupported.
 */
public final class FidoUtil {
    private FidoUtil() {
    }

    public static boolean isSupported(Context context) {
        return UmaDevKit.getInstance(context).isAvailable();
    }

    public static boolean isFidoSupported(Context context) {
        return isSupported(context);
    }
}
