/*
 * Checks that a security-scan finding published through AppStateManager becomes an alert on a
 * BaseActivity, and that the guide sheet offered by the alert opens over it and closes. The second
 * test runs the scan before any screen exists and checks that the finding is shown by the first
 * screen created and not by a later one.
 */
package app.welfare.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.belrelor.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import detection.DetectionResult;
import security.AppStateManager;
import security.DetectionEvent;

/** A finding of the security scan reaches the open screen as its alert (issue 7, threat-detection alerts). */
@RunWith(RobolectricTestRunner.class)
public class ThreatAlertTest {
    @Test
    public void remoteControlAppShowsTheAlertAndItsGuide() {
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Publishing after setup means the screen is already listening. The finding is a
        // REMOTE_CONTROL result naming a single package.
        AppStateManager.publish(new DetectionEvent(new DetectionResult(DetectionResult.Type.REMOTE_CONTROL,
                Collections.singletonList("com.teamviewer.quicksupport.market"))));
        // Idling the main looper lets the published event reach the screen and its alert be shown.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog alert = screen.alertDialog;
        assertTrue(alert != null && alert.isShowing());
        String texts = String.join("|", com.belrelor.com.belrelor.welfare.AppStart.texts(alert.getWindow().getDecorView()));
        // The alert's texts are gathered with AppStart.texts and joined with "|"; the joined
        // string is the failure message if the remote-tamper string is not among them.
        assertTrue(texts, texts.contains(screen.getString(R.string.alert_ahnlab_remote_tamper_mesage)));

        // "learn more" opens the guide sheet over the alert, which stays
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog must be the sheet opened by the positive button, and its type must be
        // helper.BottomSheetDialog.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof helper.BottomSheetDialog);
        assertTrue(alert.isShowing());
        // its 확인 closes it
        sheet.findViewById(R.id.btPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void splashScanFindingIsShownByTheFirstScreenThatListensOnce() {
        android.content.pm.PackageInfo teamViewer = new android.content.pm.PackageInfo();
        teamViewer.packageName = "com.teamviewer.quicksupport.market";
        // Installing this package in the shadow package manager gives the scan a remote-control
        // app to find.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(teamViewer);
        // the splash's scan (SplashActivity.kt), before any screen listens
        e2.h_2.h(org.robolectric.RuntimeEnvironment.getApplication()).j(AppStateManager.v3Callback);

        BaseActivity first = Robolectric.buildActivity(BaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.alertDialog != null && first.alertDialog.isShowing());
        // A second screen built after the first one showed the alert must get no alertDialog, so
        // the early finding is delivered only once.
        BaseActivity next = Robolectric.buildActivity(BaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next.alertDialog == null);
    }
}
