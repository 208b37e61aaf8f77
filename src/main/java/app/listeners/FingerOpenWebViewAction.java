/*
 * A Function1 whose invoke casts its argument to Boolean and then always calls openSplashWebView
 * on the stored activity, returning Unit.
 */
package app.listeners;

import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Passed to LoginFlowChecker. Whatever Boolean it receives, the splash web view opens.
 */
public final class FingerOpenWebViewAction extends Lambda implements Function1 {
    public final FingerLoginActivity activity;

    public FingerOpenWebViewAction(FingerLoginActivity fingerLoginActivity) {
        super(1);
        this.activity = fingerLoginActivity;
    }

    @Override
    public final Object invoke(Object result) {
        ((Boolean) result).booleanValue();
        // A non-Boolean argument throws ClassCastException before this call, and a null one throws
        // NullPointerException on unboxing.
        this.activity.openSplashWebView();
        return Unit.INSTANCE;
    }
}
