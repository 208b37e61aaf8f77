package app.welfare.ui;

import com.belrelor.com.belrelor.welfare.SplashActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * AutoLoginCompleteAction
 * 로그인 흐름 확인이 끝나면 SplashActivity의 다음 단계로 진행하는 람다
 */
public final class AutoLoginCompleteAction extends Lambda implements Function1 {
    public final SplashActivity activity;

    public AutoLoginCompleteAction(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The Boolean result is unboxed and ignored, so main opens either way. A null argument throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        SplashActivity.navigateToWebView(activity);
        return Unit.INSTANCE;
    }
}
