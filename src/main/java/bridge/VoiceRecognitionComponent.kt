package bridge

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.dvkyun.flexhybridand.FlexAction
import app.dvkyun.flexhybridand.FlexArguments
import com.belrelor.com.belrelor.welfare.SCWebViewActivity
import com.belrelor.com.belrelor.welfare.view.SpeechRecognitionActivity
import kotlinx.coroutines.CoroutineScope

/**
 * startVoiceRecognition: opens voice search; the recognised text is the page's answer ("" when cancelled).
 * Built in the activity's onCreate, so that its result launcher is registered in time.
 */
class VoiceRecognitionComponent(private val activity: SCWebViewActivity) {

    private var pending: FlexAction? = null

    private val launcher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val text = result.data?.getStringExtra(SpeechRecognitionActivity.EXTRA_RESULT) ?: ""
            pending?.promiseReturn(text)
            pending = null
        }

    val startHandler: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, _ ->
        pending?.promiseReturn("")
        pending = action
        launcher.launch(Intent(activity, SpeechRecognitionActivity::class.java))
    }
}
