/*
 * Shared base for the app's screens: it fixes the UI language before resources load, locks
 * portrait and secure windows, routes threat-detection events to a dialog action, and on every
 * resume checks for emulator markers or an su binary before possibly offering a daily
 * install-recommendation popup. Subclasses get a progress dialog that showProgressView raises and
 * that dismissProgressView or a five-second fallback on the main-thread handler lowers, plus
 * showMessage and terminateApp. The Rx subscription, handler callbacks and dialogs set up here are
 * released in onDestroy, so subclasses that override lifecycle methods must call super.
 */
package app.welfare.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import bus.RxBus;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.plus.R;
import common.CommonDialog;
import common.AppUtils;
import dialog.MessageDialog;
import dialog.MessageDialogListener;
import dialog.MessageDialogSupport;
import security.DetectionEvent;
import security.AppStateManager;
import util.Logger;
import prefs.PrefsHelper;
import widget.ProgressDialog;

import java.io.File;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public class BaseActivity extends NetworkAwareActivity {
    /**
     * Process-wide flag: once true, onResume of any BaseActivity calls terminateApp instead of
     * running the device checks.
     */
    public static boolean terminated;
    /**
     * Kept so onResume can avoid stacking a second install-recommendation popup and so onDestroy
     * can dismiss it.
     */
    public CommonDialog ahnlabDialog;
    /**
     * Dismissed in onDestroy if it is showing, so a dialog stored here does not outlive the
     * activity window.
     */
    public CommonDialog alertDialog;
    /**
     * Created in onCreate and null before then, which is why every use checks for null first.
     */
    public ProgressDialog progressDialog;
    public final String tag = getClass().getName();
    /**
     * Main-looper handler that carries the five-second auto-dismiss posted by showProgressView;
     * dismissProgressView and onDestroy remove all of its callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created on first access, which is in onCreate, and disposed in onDestroy; a disposed
     * CompositeDisposable also disposes anything added to it afterwards.
     */
    public final Lazy<CompositeDisposable> disposables = LazyKt.lazy(CompositeDisposable::new);

    /**
     * Runs before onCreate, so the locale chosen here governs every resource lookup of the
     * activity: a stored pref_locale of "en" selects English, and any other value or no value
     * keeps Korean. The locale is applied through a new configuration context that is handed to
     * super.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        Locale locale = Locale.KOREA;
        if (Intrinsics.areEqual(PrefsHelper.getValue(HppApplication.Companion.getConfigValue().getPreferences(), "pref_locale"), "en")) {
            locale = Locale.ENGLISH;
        }
        Intrinsics.checkNotNull(locale);
        Configuration configuration = newBase.getResources().getConfiguration();
        configuration.setLocale(locale);
        Context localizedContext = newBase.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(localizedContext, "createConfigurationContext(...)");
        super.attachBaseContext(localizedContext);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // Any throwable from the orientation request is logged and ignored, so the rest of
            // setup still runs.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Throwable unused) {
            Logger.debug(this.tag, "Ignore this exception");
        }
        new MessageDialogSupport();
        // One instance per activity; the show and dismiss methods use this instance and treat null
        // as nothing to do.
        this.progressDialog = new ProgressDialog(this);
        // FLAG_SECURE keeps the window contents out of screenshots, screen recordings and
        // non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Detection events posted on the app-wide RxBus are moved to the main thread and then
        // reach ThreatDetectionDialogAction through ConsumerDispatcher with kind 0.
        Observable detectionEvents = RxBus.instance.toObservable(DetectionEvent.class);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Observable observedEvents = detectionEvents.observeOn(scheduler);
        ThreatDetectionDialogAction dialogAction = new ThreatDetectionDialogAction(this);
        ConsumerDispatcher consumerDispatcher = new ConsumerDispatcher(0, dialogAction);
        // The subscription is stored so onDestroy can stop delivery; without this, events would
        // keep reaching a destroyed screen.
        Disposable observer = observedEvents.subscribe(consumerDispatcher);
        ((CompositeDisposable) this.disposables.getValue()).add(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing first stops further detection events, and clearing the handler drops a pending
        // auto-dismiss that would otherwise run after destruction.
        this.disposables.getValue().dispose();
        this.handler.removeCallbacksAndMessages(null);
        // A dialog still showing when its window goes away leaks that window, so each one is
        // dismissed here.
        if (this.progressDialog != null) this.progressDialog.dismiss();
        Dialog dialog = this.ahnlabDialog;
        if (dialog != null && dialog.isShowing()) {
            CommonDialog alertDialog = this.ahnlabDialog;
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }
        Dialog dialog2 = this.alertDialog;
        if (dialog2 == null || !dialog2.isShowing()) {
            return;
        }
        CommonDialog alertDialog2 = this.alertDialog;
        if (alertDialog2 != null) {
            alertDialog2.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A terminate request set elsewhere takes effect at the next resume; terminateApp exits
        // the process and does not come back here.
        if (terminated) {
            terminateApp();
        } else {
            String FINGERPRINT = Build.FINGERPRINT;
            String BRAND = Build.BRAND;
            String PRODUCT = Build.PRODUCT;
            String MANUFACTURER = Build.MANUFACTURER;
            String MODEL = Build.MODEL;
            String HARDWARE = Build.HARDWARE;
            // A single marker is enough: for example, a FINGERPRINT that starts with "generic" or
            // a HARDWARE value that contains "goldfish" jumps straight to the warning without
            // probing for su.
            rootCheck:
            {
                // Leaving this block shows the warning; leaving rootCheck skips it.
                detected:
                {
                    // An exception while reading the build markers is only logged, and control
                    // falls through to the su probe, so a failed marker check never shows the
                    // warning on its own.
                    try {
                        Intrinsics.checkNotNull(FINGERPRINT);
                        if (StringsKt.startsWith(FINGERPRINT, "generic", false)) {
                            break detected;
                        }
                        Intrinsics.checkNotNull(BRAND);
                        if (StringsKt.startsWith(BRAND, "generic", false) || Intrinsics.areEqual(PRODUCT, "google_sdk") || Intrinsics.areEqual(PRODUCT, "sdk")) {
                            break detected;
                        }
                        Intrinsics.checkNotNull(MANUFACTURER);
                        if (StringsKt.contains(MANUFACTURER, "Genymotion", false) || Intrinsics.areEqual(MODEL, "google_sdk") || Intrinsics.areEqual(MODEL, "sdk")
                                || Intrinsics.areEqual(MODEL, "SDK")) {
                            break detected;
                        }
                        Intrinsics.checkNotNull(HARDWARE);
                        if (StringsKt.contains(HARDWARE, "goldfish", false) || Intrinsics.areEqual(PRODUCT, "nox") || Intrinsics.areEqual(MANUFACTURER, "bignox")) {
                            break detected;
                        }
                        if (Intrinsics.areEqual(HARDWARE, "nox")) {
                            break detected;
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                    // Looks for a file named su in each of the eight directories in order. The
                    // first hit breaks the loop and leaves the detected block, which shows the
                    // warning. If all eight are checked without a hit, or the probe throws,
                    // control leaves rootCheck and no dialog appears.
                    try {
                        String[] suDirs = new String[8];
                        int i = 0;
                        suDirs[0] = "/sbin/";
                        suDirs[1] = "/system/bin/";
                        suDirs[2] = "/system/xbin/";
                        suDirs[3] = "data/local/xbin/";
                        suDirs[4] = "data/local/bin/";
                        suDirs[5] = "/system/sd/xbin/";
                        suDirs[6] = "/system/bin/failsafe/";
                        suDirs[7] = "/data/local/";
                        while (true) {
                            if (i >= 8) {
                                break rootCheck;
                            }
                            String dir = suDirs[i];
                            // Each directory ends with a slash, so the path becomes, for example,
                            // /system/xbin/su.
                            if (new File(dir + "su").exists()) {
                                break;
                            }
                            i++;
                        }
                    } catch (Exception e2) {
                        Log.getStackTraceString(e2);
                        break rootCheck;
                    }
                }
                // The positive button runs ExitAppAction, which ends the process, so confirming
                // the warning always closes the app.
                CommonDialog.AlertDialogBuilder alertDialogBuilder = new CommonDialog.AlertDialogBuilder(this, null, Integer.valueOf(R.string.alert_msg_root),
                        Integer.valueOf(R.string.btn_terminal), null, null, 498);
                alertDialogBuilder.onPositive = new ExitAppAction(this);
                alertDialogBuilder.build().show();
            }
        }
        // The empty default makes any formatted date compare as later, so a first run is eligible
        // for the popup.
        String lastPopupDate = PrefsHelper.getValueOrDefault(HppApplication.Companion.getConfigValue().getPreferences(), "pref_ahnlab_install_popup_time", "");
        // yyyy.MM.dd strings have fixed width and zero padding, so string order matches date
        // order. The popup therefore appears only in debug mode, and only when today sorts after
        // the stored date, which means at most once per day.
        if (AppUtils.formatNow("yyyy.MM.dd").compareTo(lastPopupDate) <= 0 || !HppApplication.isDebugMode) {
            return;
        }
        Dialog dialog = this.ahnlabDialog;
        // Skips while the previous popup is still on screen, so repeated resumes do not stack
        // dialogs.
        if (dialog == null || !dialog.isShowing()) {
            CommonDialog.AlertDialogBuilder ahnlabDialogBuilder = new CommonDialog.AlertDialogBuilder(this, null,
                    getString(R.string.ahnlab_recommend_installation), null, null, null, 506);
            ahnlabDialogBuilder.positiveTextRes = R.string.btn_yes;
            // The Yes and No buttons each get a shared singleton action rather than a per-activity
            // instance.
            ahnlabDialogBuilder.onPositive = InstallAhnLabAction.instance;
            ahnlabDialogBuilder.negativeTextRes = R.string.btn_no;
            ahnlabDialogBuilder.onNegative = NoOpAction.instance;
            (this.ahnlabDialog = ahnlabDialogBuilder.build()).show();
            // Today is recorded right after the popup is shown, whether or not the user answers,
            // so later resumes that day stay silent.
            var configValue = HppApplication.Companion.getConfigValue();
            String today = AppUtils.formatNow("yyyy.MM.dd");
            PrefsHelper.putValue(configValue.getPreferences(), "pref_ahnlab_install_popup_time", today);
        }
    }

    /**
     * Acts only when the activity is not finishing and the dialog is showing, and launches the
     * dismiss on the main dispatcher. Afterwards, every pending handler callback is removed,
     * including the five-second auto-dismiss. Any exception is swallowed.
     */
    public final void dismissProgressView(String caller) {
        try {
            if (!isFinishing()) {
                Dialog dialog = this.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    @DebugMetadata(c = "com.belrelor.com.belrelor.welfare.BaseActivity$dismissProgressView$1", f = "BaseActivity.kt", l = {}, m = "invokeSuspend")
                    final class DismissProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                        public DismissProgressCoroutine(Continuation<? super DismissProgressCoroutine> completion) {
                            super(2, (Continuation) completion);
                        }

                        @Override
                        public final Object invoke(Object scope, Object completion) {
                            return ((DismissProgressCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                        }

                        @Override
                        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                            return (Continuation<Unit>) (Continuation) new DismissProgressCoroutine((Continuation) completion);
                        }

                        @Override
                        public final Object invokeSuspend(Object result) {
                            ResultKt.throwOnFailure(result);
                            // The field is read again when the coroutine runs, because that
                            // happens after the check that launched it.
                            ProgressDialog progressDialog = BaseActivity.this.progressDialog;
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissProgressCoroutine(null));
                }
            }
            // Cancels the auto-dismiss timer so it cannot close a progress dialog shown later;
            // this also drops any other callbacks posted to this handler.
            this.handler.removeCallbacksAndMessages(null);
        } catch (Exception unused) {
        }
    }

    /**
     * Builds a MessageDialog whose listener runs MessageDismissAction with the two close flags and
     * act, then hands the display to ShowMessageCoroutine on the main dispatcher.
     */
    public final void showMessage(Activity act, String message, boolean closeActivity, boolean closeApp) {
        Intrinsics.checkNotNullParameter(act, "act");
        MessageDialog messageDialog = new MessageDialog(this);
        MessageDismissAction dismissAction = new MessageDismissAction(closeActivity, closeApp, act);
        messageDialog.listener = new MessageDialogListener(dismissAction);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowMessageCoroutine(messageDialog, message, closeActivity, closeApp, null));
    }

    /**
     * Does nothing while the activity is finishing or while the dialog is already up, so repeated
     * calls during navigation keep a single dialog. The main-dispatcher coroutine shows it and
     * schedules dismissProgressView five seconds later as a fallback: a load that takes eight
     * seconds loses its spinner at five.
     */
    public final void showProgressView(String caller) {
        try {
            if (!isFinishing()) {
                Dialog dialog = this.progressDialog;
                if (dialog != null && !dialog.isShowing()) {
                    @DebugMetadata(c = "com.belrelor.com.belrelor.welfare.BaseActivity$showProgressView$1", f = "BaseActivity.kt", l = {}, m = "invokeSuspend")
                    final class ShowProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                        public ShowProgressCoroutine(Continuation<? super ShowProgressCoroutine> completion) {
                            super(2, (Continuation) completion);
                        }

                        @Override
                        public final Object invoke(Object scope, Object completion) {
                            return ((ShowProgressCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                        }

                        @Override
                        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                            return (Continuation<Unit>) (Continuation) new ShowProgressCoroutine((Continuation) completion);
                        }

                        @Override
                        public final Object invokeSuspend(Object result) {
                            ResultKt.throwOnFailure(result);
                            BaseActivity activity = BaseActivity.this;
                            ProgressDialog progressDialog = activity.progressDialog;
                            if (progressDialog != null) {
                                progressDialog.show();
                            }
                            try {
                                // The timeout is posted on the same handler that
                                // dismissProgressView and onDestroy clear, so either of them
                                // cancels it.
                                activity.handler.postDelayed(() -> activity.dismissProgressView(caller), 5000L);
                            } catch (Exception ignored) {
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowProgressCoroutine(null));
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * After the view is installed, insets are applied through AppUtils.applyInsets with a callback
     * that paints the view white and switches the system bars to their light appearance.
     */
    @Override
    public void setContentView(View contentView) {
        Intrinsics.checkNotNullParameter(contentView, "contentView");
        super.setContentView(contentView);
        final class InsetsCallback extends Lambda implements Function1 {
            public InsetsCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "view");
                BaseActivity activity = BaseActivity.this;
                view.setBackgroundColor(activity.getColor(R.color.white));
                WindowInsetsController insetsController = activity.getWindow().getInsetsController();
                // getInsetsController can return null, and in that case the bar styling is
                // skipped.
                if (insetsController != null) {
                    SystemBarsHelper.setLightSystemBars(insetsController);
                }
                return Unit.INSTANCE;
            }
        }
        AppUtils.applyInsets(contentView, 7, new InsetsCallback());
    }

    /**
     * Finishes every activity in the task, clears cookies and app state, then exits the process. A
     * failure to finish the activities is only logged and does not stop the cleanup or the exit.
     */
    public final void terminateApp() {
        try {
            finishAffinity();
        } catch (Throwable th) {
            Logger.error(th);
        }
        HppApplication.clearCookies();
        AppStateManager.clear();
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
