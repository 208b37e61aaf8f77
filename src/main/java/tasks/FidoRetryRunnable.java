package tasks;

import com.belrelor.com.belrelor.welfare.third_party.fido.FidoResponse;
import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;
import android.app.Activity;
import android.content.Intent;

import com.belrelor.com.belrelor.welfare.view.SpeechRecognitionActivity;

/**
 * A delayed step, one case per index, for the screen that posts it:
 * 6 (SpeechRecognitionActivity, an Intent to SCWebViewActivity carrying the recognised text): the text goes back to
 *   the screen that asked for it (result RESULT_VOICE_SEARCH); when nothing asked, the web view opens the voice search
 *   for it (webViewFlag "voiceSearch"). Voice search then closes.
 * 5 (FidoResponse, FingerLoginActivity): a FIDO registration that did not succeed is shown on the screen.
 */
public final class FidoRetryRunnable implements Runnable {
    public final Object data;
    public final int index;
    public final Activity activity;

    public FidoRetryRunnable(Object data, int index, Activity activity) {
        this.data = data;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 6: {
                Intent intent = (Intent) this.data;
                Activity activity = this.activity;
                if (activity.isFinishing()) {
                    return;
                }
                String text = intent.getStringExtra(SpeechRecognitionActivity.EXTRA_RESULT);
                if (activity.getCallingActivity() != null) {
                    activity.setResult(SpeechRecognitionActivity.RESULT_VOICE_SEARCH,
                            new Intent().putExtra(SpeechRecognitionActivity.EXTRA_RESULT, text));
                } else {
                    intent.putExtra("webViewFlag", "voiceSearch");
                    activity.startActivity(intent);
                }
                activity.finish();
                return;
            }
            case 5:
                if (!this.activity.isFinishing()) {
                    ((FingerLoginActivity) this.activity).showFidoFailure((FidoResponse) this.data);
                }
                return;
            default:
                return;
        }
    }
}
