/*
 * Positive action of the malware alert. It starts one system uninstall request (ACTION_DELETE with
 * a package: URI) for each detected package name, in list order.
 */
package app.welfare.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import detection.DetectionResult;
import util.Logger;

public final class UninstallAppsAction extends Lambda implements Function0 {
    public final DetectionResult detection;
    public final BaseActivity activity;

    public UninstallAppsAction(BaseActivity activity, DetectionResult detection) {
        super(0);
        this.detection = detection;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Context context = activity;
        for (String packageName : this.detection.packageNames) {
            try {
                Intent intent = new Intent(Intent.ACTION_DELETE);
                intent.setData(Uri.parse("package:" + packageName));
                context.startActivity(intent);
                // Set after each launch that does not throw; if every startActivity call fails,
                // the flag is left unchanged.
                BaseActivity.terminated = true;
            } catch (Throwable e) {
                // A failure for one package is logged, and the loop moves on to the next package.
                Logger.error(e);
            }
        }
        return Unit.INSTANCE;
    }
}
