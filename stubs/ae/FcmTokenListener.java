package ae;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.tms.sdk.l_2;

/**
 * Push SDK glue (obfuscated ae.FcmTokenListener): receives the FCM token, keeps it in the app's
 * preferences under pref_fb_key (what HppApplication reads in the saved-token mode) and hands it
 * to TMS (ra.TmsManager.setPushToken).
 */
public class FcmTokenListener implements OnCompleteListener<String> {
    @Override
    public void onComplete(Task<String> task) {
        if (task == null || !task.isSuccessful()) return;
        String token = task.getResult();
        if (token == null) return;
        l_2 tms = l_2.a();
        if (tms != null) {
            Context app = tms.getContext();
            app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                    .edit().putString("pref_fb_key", token).apply();
        }
        ra.TmsManager.setPushToken(token);
    }
}
