package login;

import android.app.Activity;
import android.content.Intent;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AppCardLoginActivity;
import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity;
import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;
import com.belrelor.com.belrelor.welfare.view.LockNumberLoginInputActivity;
import com.belrelor.com.belrelor.welfare.view.LockNumberMainLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.welfare.ui.ActivityResultHandler;
import app.welfare.ui.OtherLoginSelectCoroutine;
import databinding.DialogCommonBottomSheetBinding;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The other-login-type sheet of a login screen: the bottom-sheet dialog (built by OtherLoginSelectCoroutine), its
 * binding, and what a picked row does: the sheet closes and the pick callback (ActivityResultHandler) gets the
 * Intent of the chosen login screen, with its class name in "className".
 */
public final class LoginTypeSelector {
    public final Activity activity;
    public final BottomSheetDialog dialog;
    public DialogCommonBottomSheetBinding binding;
    public final Function1<Object, Object> onPicked;

    @SuppressWarnings("unchecked")
    public LoginTypeSelector(Activity activity, Function1<?, ?> onPicked) {
        this.activity = activity;
        this.dialog = new BottomSheetDialog(activity);
        this.onPicked = (Function1<Object, Object>) onPicked;
    }

    public DialogCommonBottomSheetBinding getBinding() {
        return binding;
    }

    /** Opens the sheet over a login screen; actName is its login type (its row is highlighted). */
    public static LoginTypeSelector show(Activity activity, String actName, boolean compactMode, boolean showFullMenu) {
        LoginTypeSelector selector = new LoginTypeSelector(activity, new ActivityResultHandler(compactMode, showFullMenu, activity));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.UNDISPATCHED, new OtherLoginSelectCoroutine(selector, actName, compactMode, showFullMenu, null));
        return selector;
    }

    /** A row was picked: the sheet closes and the callback gets that login screen's Intent. */
    public void pick(String type) {
        Class<?> screen;
        switch (type) {
            case "auto":
                screen = AutoLoginActivity.class;
                break;
            case "finger":
                screen = FingerLoginActivity.class;
                break;
            case "lockNumber":
                screen = "Y".equals(HppApplication.getConfigValue().getLockNumberYn())
                        ? LockNumberLoginInputActivity.class : LockNumberMainLoginActivity.class;
                break;
            case "appCard":
                screen = AppCardLoginActivity.class;
                break;
            default:
                screen = SCIDLoginActivity.class;
                break;
        }
        dialog.dismiss();
        if (screen == activity.getClass()) {
            return;
        }
        Intent intent = new Intent(activity, screen);
        intent.putExtra("className", screen.getName());
        onPicked.invoke(intent);
    }

    public void close() {
        dialog.dismiss();
    }

    static Unit unit() {
        return Unit.INSTANCE;
    }
}
