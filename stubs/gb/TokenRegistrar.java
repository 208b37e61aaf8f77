package gb;

import android.content.Context;

import com.tms.sdk.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Push SDK glue (obfuscated gb.TokenRegistrar): registers the "exn" token with TMS, which keeps
 * it (l_2 value "exn_token"), then tells callback whether it was kept.
 */
public class TokenRegistrar {
    private final Context context;

    public TokenRegistrar(Context context) {
        this.context = context;
    }

    public void register(String token, Function1<? super Boolean, Unit> callback) {
        boolean ok = token != null && !token.trim().isEmpty();
        if (ok) l_2.a(context).setValue("exn_token", token);
        if (callback != null) callback.invoke(ok);
    }
}
