package callbacks;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity;

/**
 * Activity-result callback shared by several screens; the index picks the case:
 * 12 AutoLoginActivity: the login check it asked for (a login screen opened with isLoginCheck) came back; when
 *    it logged in, the auto-login key is requested, and auto login goes on once the key is stored.
 */
public final class ResultCallbackImpl implements ActivityResultCallback<ActivityResult> {
    public final int index;
    public final Object host;

    public ResultCallbackImpl(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.index) {
            case 12: {
                AutoLoginActivity activity = (AutoLoginActivity) this.host;
                Intent data = result.getData();
                if (data != null && data.getBooleanExtra("isLogin", false)) {
                    AutoLoginActivity.requestAutoLoginKey(activity);
                }
                return;
            }
            default:
                return;
        }
    }
}
