package app.welfare.ui;

import android.app.Activity;
import android.content.Intent;

import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * ActivityResultHandler
 * 다른 로그인 화면에서 복귀한 결과를 처리하는 람다 로직 파일
 */
public final class ActivityResultHandler extends Lambda implements Function1 {
    /**
     * Both flags must be true to take the FingerLoginActivity return path below. Otherwise every
     * non-null result intent is relaunched as it is.
     */
    public final boolean fingerLoginEnabled;
    public final boolean otherLoginEnabled;
    public final Activity activity;

    public ActivityResultHandler(boolean fingerLoginEnabled, boolean otherLoginEnabled, Activity activity) {
        super(1);
        this.fingerLoginEnabled = fingerLoginEnabled;
        this.otherLoginEnabled = otherLoginEnabled;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent data = (Intent) obj;
        // A null result intent does nothing, and the current activity stays open.
        if (data != null) {
            Activity activity = this.activity;
            if (fingerLoginEnabled && otherLoginEnabled) {
                String className = data.getStringExtra("className");
                if (StringsKt.contains(String.valueOf(className), "AppCardLoginActivity", false) || StringsKt.contains(String.valueOf(className), "SCIDLoginActivity", false)) {
                    Intent intent = new Intent(activity, FingerLoginActivity.class);
                    intent.putExtra("changeAct", StringsKt.contains(String.valueOf(className), "AppCardLoginActivity", false) ? "appCard" : "scId");
                    // Result code 1000 carries "changeAct" set to "appCard" or "scId", depending
                    // on which class-name check passed. The isFinishing guard avoids a second
                    // finish; the relaunch branches call finish unconditionally.
                    activity.setResult(1000, intent);
                    if (!activity.isFinishing()) {
                        activity.overridePendingTransition(0, 0);
                        activity.finish();
                    }
                } else {
                    activity.startActivity(data);
                    activity.overridePendingTransition(0, 0);
                    activity.finish();
                }
            } else {
                activity.startActivity(data);
                activity.overridePendingTransition(0, 0);
                activity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
