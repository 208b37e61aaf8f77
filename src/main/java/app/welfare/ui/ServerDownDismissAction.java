package app.welfare.ui;

import com.belrelor.com.belrelor.welfare.SplashActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * ServerDownDismissAction
 * 서버 다운 경고 다이얼로그 닫기 로직 파일
 */
public final class ServerDownDismissAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    public ServerDownDismissAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Never returns a value: control ends either in exitApp or in the throw below, which raises
     * NullPointerException.
     */
    @Override
    public final Object invoke() {
        activity.exitApp();
        throw null;
    }
}
