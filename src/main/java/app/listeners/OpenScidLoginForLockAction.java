/*
 * Zero-argument callback, used as the yes action of the five-failure dialog in
 * LoginLockClickListener, that opens SCIDLoginActivity with isForLockNum set to true. The intent
 * carries FLAG_ACTIVITY_NEW_TASK, and the lock-number screen is not finished.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.Intent;

import com.belrelor.com.belrelor.welfare.view.LockNumberLoginInputActivity;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;

public final class OpenScidLoginForLockAction extends Lambda implements Function0 {
    public final LockNumberLoginInputActivity activity;

    public OpenScidLoginForLockAction(LockNumberLoginInputActivity lockNumberLoginInputActivity) {
        super(0);
        this.activity = lockNumberLoginInputActivity;
    }

    @Override
    public final Object invoke() {
        Context context = this.activity;
        Intent intent = new Intent(context, SCIDLoginActivity.class);
        intent.putExtra("isForLockNum", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
