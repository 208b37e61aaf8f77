/*
 * Coroutine body for the splash startup. It has no suspension points, so invokeSuspend runs
 * straight through in one step. It handles permissions first: once the tutorial is done it
 * initialises PermissionManager and checks the overlay permission; otherwise PermissionRequester
 * asks for them, with PermissionResultHandler receiving the result. It then enqueues three
 * Retrofit calls (splash list, splash settings and app version), each answered by its own
 * callback, and finally calls HppApplication.setTmsSetting. The calls are asynchronous, so their
 * callbacks may finish in any order and after this method returns.
 */
package app.welfare.ui;

import android.Manifest;
import android.os.Build;

import com.belrelor.com.belrelor.welfare.SplashActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import api.RetrofitService;
import api.SplashRequest;
import api.SplashSettingsRequest;
import helper.PermissionCallbackWrapper;
import helper.PermissionRequester;
import permission.PermissionManager;
import prefs.PrefsHelper;

@DebugMetadata(c = "com.belrelor.com.belrelor.welfare.SplashActivity$startSplashFlow$1$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class SplashStartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashStartupCoroutine(SplashActivity splashActivity, Continuation<? super SplashStartupCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance bound to the given continuation and runs its body with Unit as
        // the starting result.
        return ((SplashStartupCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each new instance shares only the activity reference.
        return (Continuation<Unit>) (Continuation) new SplashStartupCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure; on the first and only entry that value is
        // Unit.
        ResultKt.throwOnFailure(obj);
        final SplashActivity activity = this.activity;
        final ArrayList<String> perms = new ArrayList<>();
        // Below API 33, perms stays empty and the handler is given an empty list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perms.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        if (PrefsHelper.getBoolean(HppApplication.AppAccessors.getConfigValue().getPreferences(), "pref_tutorial_done")) {
            PermissionManager.getInstance(activity);
            PermissionManager.initialize();
            activity.checkOverlayPermission();
        } else {
            // Any exception from building or starting the request is swallowed, so the network
            // calls below still run.
            try {
                PermissionRequester requester = new PermissionRequester(activity);
                PermissionResultHandler handler = new PermissionResultHandler(activity, perms);
                requester.callback = new PermissionCallbackWrapper(handler);
                requester.request();
            } catch (Exception ignored) {
            }
        }
        SplashRequest splashRequest = new SplashRequest("003");
        RetrofitService retrofitService = activity.retrofitService;
        // retrofitService must be set before this coroutine runs. If it is not, the
        // uninitialized-property exception ends the body before any call is enqueued.
        if (retrofitService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retrofitService");
            throw null;
        }
        retrofitService.getSplashList(splashRequest).enqueue(new SplashConfigCallback(activity));
        RetrofitService settingsService = activity.retrofitService;
        if (settingsService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retrofitService");
            throw null;
        }
        settingsService.getSplashSetting().enqueue(new SplashSettingsCallback(activity));
        SplashSettingsRequest versionRequest = new SplashSettingsRequest("01", "003");
        RetrofitService versionService = activity.retrofitService;
        if (versionService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retrofitService");
            throw null;
        }
        versionService.getAppVersion(versionRequest).enqueue(new VersionCheckCallback(activity));
        // Runs right after the calls are enqueued, so it does not wait for SplashSettingsCallback
        // to set tmsKey.
        HppApplication.setTmsSetting();
        return Unit.INSTANCE;
    }
}
