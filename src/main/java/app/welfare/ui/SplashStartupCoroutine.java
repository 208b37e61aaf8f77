package app.welfare.ui;

import android.os.Build;

import com.belrelor.com.belrelor.welfare.SplashActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;

import java.util.ArrayList;

import api.RetrofitService;
import api.SplashRequest;
import api.SplashSettingsRequest;
import helper.PermissionCallbackWrapper;
import helper.PermissionRequester;
import manager.StartupManager;
import prefs.PrefsHelper;

/**
 * Startup coroutine launched by SplashStartAction. It fires three requests and does not wait for
 * any of their results.
 */
@lc.e_2(c = "com.belrelor.com.belrelor.welfare.SplashActivity$startSplashFlow$1$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class SplashStartupCoroutine extends lc.i_2 implements sc.p_2 {
    public final SplashActivity activity;

    public SplashStartupCoroutine(SplashActivity splashActivity, jc.d_2<? super SplashStartupCoroutine> continuation) {
        super(2, (jc.d_2) continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((SplashStartupCoroutine) (Object) r((lf.b0_2) obj, (jc.d_2) obj2)).t(fc.o_2.a);
    }

    @Override
    public final jc.d_2<fc.o_2> r(Object obj, jc.d_2<?> continuation) {
        return (jc.d_2<fc.o_2>) (jc.d_2) new SplashStartupCoroutine(this.activity, (jc.d_2) continuation);
    }

    @Override
    public final Object t(Object obj) {
        fc.j_2.b(obj);
        final SplashActivity activity = this.activity;
        final ArrayList<String> perms = new ArrayList<>();
        // POST_NOTIFICATIONS exists only from API 33, so older devices request no extra permission
        // here.
        if (Build.VERSION.SDK_INT >= 33) {
            perms.add("android.permission.POST_NOTIFICATIONS");
        }
        // Once the tutorial is done, startup goes straight to the next screen. Otherwise
        // permissions are requested first and the handler decides what follows.
        if (PrefsHelper.getBoolean(HppApplication.AppAccessors.getPreferenceStore().getPreferences(), "pref_tutorial_done")) {
            StartupManager.getInstance(activity);
            StartupManager.initialize();
            activity.moveToNextScreen();
        } else {
            try {
                PermissionRequester requester = new PermissionRequester(activity);
                PermissionResultHandler handler = new PermissionResultHandler(activity, perms);
                requester.callback = new PermissionCallbackWrapper(handler);
                requester.request();
            } catch (Exception ignored) {
            }
        }
        // These requests are sent on both paths, after either branch above.
        SplashRequest splashRequest = new SplashRequest("003");
        RetrofitService retrofitService = activity.retrofitService;
        // retrofitService must be set before this coroutine runs; a null value stops startup here
        // with an exception.
        if (retrofitService == null) {
            tc.j_2.i("retrofitService");
            throw null;
        }
        retrofitService.getSplashList(splashRequest).s(new SplashConfigCallback(activity));
        RetrofitService retrofitService_2 = activity.retrofitService;
        if (retrofitService_2 == null) {
            tc.j_2.i("retrofitService");
            throw null;
        }
        retrofitService_2.getSplashSetting().s(new SplashSettingsCallback(activity));
        SplashSettingsRequest versionRequest = new SplashSettingsRequest("01", "003");
        RetrofitService retrofitService_3 = activity.retrofitService;
        if (retrofitService_3 == null) {
            tc.j_2.i("retrofitService");
            throw null;
        }
        retrofitService_3.getAppVersion(versionRequest).s(new VersionCheckCallback(activity));
        new HppApplication();
        HppApplication.setTmsSetting();
        return fc.o_2.a;
    }
}
