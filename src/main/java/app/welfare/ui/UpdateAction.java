/*
 * Positive-button callback for the type "1" update dialog; it opens the given store url through
 * openMarketUrl, and the cancel button's action handles resuming the splash flow.
 */
package app.welfare.ui;

import com.belrelor.com.belrelor.welfare.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdateAction extends Lambda implements Function0 {
    public final SplashActivity activity;
    public final String url;

    public UpdateAction(SplashActivity activity, String url) {
        super(0);
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        this.activity.openMarketUrl(this.url);
        return Unit.INSTANCE;
    }
}
