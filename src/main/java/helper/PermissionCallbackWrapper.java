package helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answer of the access-rights guide (PermissionRequester): true when the user confirmed it,
 * false when it was closed otherwise. Hands the answer to the step that follows.
 */
public final class PermissionCallbackWrapper implements Function1<Boolean, Unit> {
    public final Function1 next;

    public PermissionCallbackWrapper(Function1 next) {
        this.next = next;
    }

    @Override
    public Unit invoke(Boolean confirmed) {
        this.next.invoke(confirmed);
        return Unit.INSTANCE;
    }
}
