/*
 * Zero-argument callback that starts SplashStartupCoroutine in a new scope on the main dispatcher.
 * It returns Unit at once, and the startup work runs in the coroutine.
 */
package app.welfare.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.belrelor.com.belrelor.welfare.SplashActivity;

public final class SplashStartAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;

    public SplashStartAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // launch the startup coroutine on the main dispatcher
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashStartupCoroutine(this.activity, null));
        return Unit.INSTANCE;
    }
}
