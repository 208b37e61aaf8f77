package task;

import java.util.ArrayList;
import java.util.List;

import api.ListResponse;
import api.PushMessage;
import network.RetrofitServiceFactory;
import retrofit2.Response;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Fetches the logged-in member's app-push list from the server (launched on the IO dispatcher by the
 * web view's "reqAppPushList" bridge action) and hands it to the callback. A failed request hands an
 * empty list, so the page's function is always called.
 */
@DebugMetadata(c = "com.belrelor.com.belrelor.welfare.SCWebViewActivity$fetchAppPushList$1", f = "SCWebViewActivity.kt", l = {}, m = "invokeSuspend")
public final class ListFetchCoroutine extends SuspendLambda implements Function2 {
    public final Function1<List<?>, Unit> callback;

    public ListFetchCoroutine(Function1 callback, Continuation<? super ListFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListFetchCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ListFetchCoroutine(this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List<?> list = new ArrayList<>();
        try {
            Response<ListResponse<PushMessage>> response = RetrofitServiceFactory.create().createService().getAppPushList().execute();
            ListResponse<PushMessage> body = response.body();
            if (response.isSuccessful() && body != null && body.getList() != null) {
                list = body.getList();
            }
        } catch (Exception ignored) {
        }
        this.callback.invoke(list);
        return Unit.INSTANCE;
    }
}
