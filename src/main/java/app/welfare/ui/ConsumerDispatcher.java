/*
 * Adapts a Kotlin Function1 to an RxJava Consumer and forwards each emitted item to the wrapped
 * action.
 */
package app.welfare.ui;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerDispatcher implements Consumer {
    public final int kind;
    public final Function1 action;

    public ConsumerDispatcher(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 action = this.action;
        // Both branches do the same work, so every kind value gives the same result; BaseActivity
        // passes 0.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(obj);
                break;
            default:
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(obj);
                break;
        }
    }
}
