package login;

import android.app.Activity;
import android.app.AlertDialog;

import config.SessionStore;
import kotlin.jvm.functions.Function1;
import prefs.PrefsHelper;

/**
 * The step between a successful login and the main screen: on the first run of the app, or when
 * the push-consent question has not been asked for this app version, it asks whether the user
 * agrees to app push, keeps the answer (SessionStore push flag, TMS consent flags), marks the
 * question asked and the first run over, then calls callback(agreed). When nothing is to be
 * asked, callback(current push flag) runs at once.
 */
public class LoginFlowChecker {
    public static final String KEY_FIRST_EXEC = "first_exec_app";

    public final Activity activity;
    public final Function1<?, ?> callback;

    public LoginFlowChecker(Activity activity, Function1<?, ?> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public boolean isNeeded() {
        SessionStore store = new SessionStore(activity);
        return PrefsHelper.getBoolean(store.getPrefs(), KEY_FIRST_EXEC, true) || store.isPushPopupRequired();
    }

    public void check() {
        SessionStore store = new SessionStore(activity);
        if (!isNeeded()) {
            finish(store.isPushEnabled());
            return;
        }
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle("앱 푸시 알림")
                .setMessage("복지플러스의 혜택과 이벤트 소식을 앱 푸시로 받으시겠습니까?")
                .setCancelable(false)
                .setPositiveButton("동의", (d, w) -> answer(store, true))
                .setNegativeButton("동의 안 함", (d, w) -> answer(store, false))
                .show();
    }

    private void answer(SessionStore store, boolean agreed) {
        store.setPushEnabled(agreed);
        store.setPushPopupShown();
        PrefsHelper.putBoolean(store.getPrefs(), KEY_FIRST_EXEC, false);
        String yn = agreed ? "Y" : "N";
        new com.tms.sdk.api.request.ia(activity).a(yn, yn, null);
        finish(agreed);
    }

    @SuppressWarnings("unchecked")
    private void finish(boolean agreed) {
        if (callback != null) ((Function1<Object, Object>) callback).invoke(agreed);
    }
}
