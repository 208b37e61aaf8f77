/*
 * Turns a DetectionEvent into a warning dialog on the held activity. The event is removed from
 * AppStateManager.events first. Then, unless alertDialog is already showing, one of three dialogs
 * is built according to the detection type: a malware alert whose positive button opens uninstall
 * screens and whose cancel button exits; a remote-control alert whose positive button shows the
 * guide sheet and whose negative button exits; or a violation alert whose only action exits.
 * Because the new dialog is stored in alertDialog, events that arrive while it is visible are
 * removed and dropped.
 */
package app.welfare.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;

import com.belrelor.plus.R;

import common.CommonDialog;
import detection.DetectionResult;
import security.AppStateManager;
import security.DetectionEvent;
import util.Logger;

public final class ThreatDetectionDialogAction extends Lambda implements Function1 {
    public final BaseActivity activity;

    public ThreatDetectionDialogAction(BaseActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        DetectionResult result = ((DetectionEvent) obj).result;
        AppStateManager.events.remove(obj); // heard: kept for no later screen
        BaseActivity activity = this.activity;
        Dialog shown = activity.alertDialog;
        // A dialog that was dismissed but is still referenced counts as not showing, so it is
        // replaced.
        if (shown == null || !shown.isShowing()) {
            // detection type ordinal 11: malware, 8: remote control app, others: generic violation
            int ordinal = result.type.ordinal();
            CommonDialog newDialog;
            if (ordinal == 11) {
                Logger.debug("MALWARE_DETECTION size : " + result.packageNames.size() + ")");
                StringBuilder detectedApps = new StringBuilder();
                // Packages whose app info cannot be found are skipped, as are apps with an empty
                // label. Example: package A labelled "Foo" and an uninstalled package B give
                // "\n-Foo".
                for (String packageName : result.packageNames) {
                    try {
                        ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(packageName, 0);
                        CharSequence label = activity.getPackageManager().getApplicationLabel(appInfo);
                        if (label.length() > 0) {
                            detectedApps.append("\n");
                            detectedApps.append("-");
                            detectedApps.append(label);
                        }
                    } catch (Throwable ignored) {
                    }
                }
                String message;
                // With no readable labels, the suspected-program part is left out and only the
                // base message is shown.
                if (detectedApps.length() > 0) {
                    message = activity.getString(R.string.alert_ahnlab_antivirus_tamper_mesage) + "\n\n"
                            + activity.getString(R.string.alert_suspected_program_format, detectedApps.toString());
                } else {
                    message = activity.getString(R.string.alert_ahnlab_antivirus_tamper_mesage);
                }
                CommonDialog.AlertDialogBuilder builder = new CommonDialog.AlertDialogBuilder(activity, null, message,
                        Integer.valueOf(R.string.alert_remove), null, Integer.valueOf(R.string.btn_cancel), 466);
                builder.onPositive = new UninstallAppsAction(activity, result);
                builder.onNegative = new ExitOnRemoveAction(activity);
                builder.warning = true;
                newDialog = builder.build();
            } else if (ordinal == 8) {
                // Same label-collection steps as the malware branch, but using the remote-control
                // message.
                Logger.debug("REMOTE_DETECTION size : " + result.packageNames.size() + ")");
                StringBuilder detectedApps = new StringBuilder();
                for (String packageName : result.packageNames) {
                    try {
                        ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(packageName, 0);
                        CharSequence label = activity.getPackageManager().getApplicationLabel(appInfo);
                        if (label.length() > 0) {
                            detectedApps.append("\n");
                            detectedApps.append("-");
                            detectedApps.append(label);
                        }
                    } catch (Throwable ignored) {
                    }
                }
                String message;
                if (detectedApps.length() > 0) {
                    message = activity.getString(R.string.alert_ahnlab_remote_tamper_mesage) + "\n\n"
                            + activity.getString(R.string.alert_suspected_program_format, detectedApps.toString());
                } else {
                    message = activity.getString(R.string.alert_ahnlab_remote_tamper_mesage);
                }
                CommonDialog.AlertDialogBuilder builder = new CommonDialog.AlertDialogBuilder(activity, null, message,
                        Integer.valueOf(R.string.btn_learn_more), null, Integer.valueOf(R.string.btn_terminal), 466);
                builder.onPositive = new RemoteAppGuideSheetAction(activity);
                builder.onNegative = new ExitOnRemoteAction(activity);
                builder.warning = true;
                // Only this alert is built with dismissOnPositive set to false; its negative
                // button is the one that exits.
                builder.dismissOnPositive = false;
                newDialog = builder.build();
            } else {
                // The detection type's label fills the format. All three button texts are null,
                // and the exit action is set as onPositive.
                String message = activity.getString(R.string.alert_msg_violation_format, result.type.label);
                CommonDialog.AlertDialogBuilder builder = new CommonDialog.AlertDialogBuilder(activity, null, message,
                        null, null, null, 506);
                builder.onPositive = new ExitOnDismissAction(activity);
                builder.warning = true;
                newDialog = builder.build();
            }
            // Stored before show(), so the check above sees this dialog when the next event
            // arrives.
            activity.alertDialog = newDialog;
            newDialog.show();
        }
        return Unit.INSTANCE;
    }
}
