/*
 * Runs a voice-search screen: it asks for microphone permission, builds a web-search recognizer
 * intent, and starts listening each time the centre circle is tapped. The recognizer reports back
 * through one listener object. That listener switches four views between a listening state
 * (progress bar and level icon visible) and a retry state (only the retry icon visible), and
 * passes recognised text to handleResults. Partial results only update the caption. A final result
 * with a non-empty first hypothesis is put into an intent for SCWebViewActivity and handed to a
 * delayed runnable. The recognizer is created in onCreate, stopped and cancelled in onPause, and
 * destroyed in onDestroy, so the callbacks rely on binding and speechRecognizer already being set.
 */
package com.belrelor.com.belrelor.welfare.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.belrelor.com.belrelor.welfare.SCWebViewActivity
import com.belrelor.plus.R
import app.databinding.SpeechRecognitionBinding
import util.logDebug
import app.welfare.ui.SystemBarsHelper
import tasks.FidoRetryRunnable
import androidx.viewbinding.ViewBindings
import common.CommonDialog as CustomAlertDialog
import widget.applyTopInsetMargin
import java.util.Locale

class SpeechRecognitionActivity : AppCompatActivity() {

    /**
     * Log tag for the debug messages written in onError and onDestroy.
     */
    private val tag: String = "VoiceSearch"

    /**
     * All three lateinit fields are assigned in onCreate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SpeechRecognitionBinding
    private lateinit var speechRecognizer: SpeechRecognizer
    private lateinit var speechRecognizerIntent: Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated with no parent and bound by hand; each lookup below throws a
        // NullPointerException naming the missing id, so a layout that drops one of these ids
        // fails at startup rather than on first use.
        val view = layoutInflater.inflate(R.layout.activity_speech_recognition, null, false)
        val centerCircle = ViewBindings.findChildViewById(view, R.id.activity_speech_recognition_test_center_circle) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.activity_speech_recognition_test_center_circle))
        val btnCancel = ViewBindings.findChildViewById(view, R.id.btn_cancel) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_cancel))
        val ivVoiceSearch = ViewBindings.findChildViewById(view, R.id.iv_voice_search) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_voice_search))
        val ivVoiceSearchRetry = ViewBindings.findChildViewById(view, R.id.iv_voice_search_retry) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_voice_search_retry))
        val ivVoiceSearching = ViewBindings.findChildViewById(view, R.id.iv_voice_searching) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_voice_searching))
        val pbVoiceLoading = ViewBindings.findChildViewById(view, R.id.pb_voice_loading) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pb_voice_loading))
        val speechRecognitionTxt = ViewBindings.findChildViewById(view, R.id.speech_recognition_txt) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.speech_recognition_txt))

        // Arguments must stay in the binding constructor's order, and the layout's root must be a
        // LinearLayout or the cast throws ClassCastException.
        binding = SpeechRecognitionBinding(
            view as LinearLayout,
            centerCircle,
            btnCancel,
            ivVoiceSearch,
            ivVoiceSearchRetry,
            ivVoiceSearching,
            pbVoiceLoading,
            speechRecognitionTxt
        )
        setContentView(binding.root)

        // The callback paints the root white and switches the system bars to the light style, but
        // only when the window has an insets controller.
        binding.root.applyTopInsetMargin(7) { rootView ->
            rootView.setBackgroundColor(getColor(R.color.white))
            this.window.insetsController?.let {
                SystemBarsHelper.setLightSystemBars(it)
            }
        }


        // The recognizer below is created whether or not access is already granted; the user's
        // answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE)
        }

        // The language is the device locale's string form, for example "ko_KR". Partial results
        // are enabled so that onPartialResults fires while the user speaks, and at most one result
        // is asked for.
        speechRecognizerIntent =
            Intent(RecognizerIntent.ACTION_WEB_SEARCH).apply {
                putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
                putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE,
                    Locale.getDefault().toString()
                )

                putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH
                )
                putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
            }


        // The listener must be attached before the first startListening, which only happens on a
        // tap after onCreate returns.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
        speechRecognizer.setRecognitionListener(recognitionListener)

        binding.btnCancel.setOnClickListener {
            finish()
        }

        // Each tap starts a new listening session with the same intent.
        binding.activitySpeechRecognitionTestCenterCircle.setOnClickListener {
            speechRecognizer.startListening(speechRecognizerIntent)
        }

    }



    /**
     * Every request code is handled here. An empty grantResults array, as when the request is
     * interrupted, counts as a denial and shows the dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            CustomAlertDialog.AlertDialogBuilder(
                activity = this,
                titleResId = R.string.voice_search_permission,
                positiveTextResId = R.string.btn_go_setting_main,
                negativeTextResId = R.string.btn_cancel
            ).apply {
                // Opens this app's system settings page, then asks for the microphone permission
                // again if it is still not granted.
                positiveListener = {
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                    if (ContextCompat.checkSelfPermission(this@SpeechRecognitionActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this@SpeechRecognitionActivity, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE)
                    }
                }
                // Declining closes the screen.
                negativeListener = {
                    finish()
                }
            }.build()
                .show()

        }
    }

    /**
     * The listener is a property initialiser, so it is built when the activity is constructed,
     * before onCreate runs, and is non-null when onCreate attaches it.
     */
    private val recognitionListener: RecognitionListener = object : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {
            showListeningState(this@SpeechRecognitionActivity)
        }

        override fun onBeginningOfSpeech() {
            // no op
        }

        // Picks the level icon from the loudness. For example, 2.5 shows the first icon, 5.0 shows
        // the second, and 12.0 re-applies the listening state and then shows the third.
        override fun onRmsChanged(rmsdB: Float) {
            when {
                rmsdB < 3.0f -> binding.ivVoiceSearching.setBackgroundResource(R.drawable.ico_voice_2_1_xh)
                rmsdB < 10.0f -> binding.ivVoiceSearching.setBackgroundResource(R.drawable.ico_voice_2_2_xh)
                else -> {
                    showListeningState(this@SpeechRecognitionActivity)
                    binding.ivVoiceSearching.setBackgroundResource(R.drawable.ico_voice_2_3_xh)
                }
            }
        }

        override fun onBufferReceived(buffer: ByteArray?) {
            // no op
        }

        // Switches to the retry layout as soon as speech ends, while the result is still pending.
        // The caption is left as it was until a result or an error changes it.
        override fun onEndOfSpeech() {
            binding.pbVoiceLoading.visibility = View.INVISIBLE
            binding.ivVoiceSearch.visibility = View.GONE
            binding.ivVoiceSearching.visibility = View.GONE
            binding.ivVoiceSearchRetry.visibility = View.VISIBLE
        }

        // Whatever branch is taken, the views end in the retry state and the caption is set to the
        // retry text.
        override fun onError(error: Int) {
            val lastErrorTime = System.currentTimeMillis()
            val thresholdTime = 500L

            if (SpeechRecognizer.ERROR_NO_MATCH == error && lastErrorTime < thresholdTime) {
                try {
                    speechRecognizer.startListening(speechRecognizerIntent)
                } catch (e: SecurityException) {
                    // This message table is used only for the debug log when restarting throws a
                    // SecurityException.
                    val message: String = when (error) {
                        SpeechRecognizer.ERROR_AUDIO -> "오디오 에러"
                        SpeechRecognizer.ERROR_CLIENT -> "클라이언트 에러"
                        SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "권한 없음"
                        SpeechRecognizer.ERROR_NETWORK -> "네트워크 에러"
                        SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "네트워크 타임아웃"
                        SpeechRecognizer.ERROR_NO_MATCH -> "단어를 찾을 수 없음"
                        SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "RECOGNIZER가 바쁨"
                        SpeechRecognizer.ERROR_SERVER -> "서버 상태 이상"
                        SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "시간 초과"
                        else -> "알 수 없는 에러"
                    }
                    "에러 : $message".logDebug(tag)
                }
            }
            binding.pbVoiceLoading.visibility = View.INVISIBLE
            binding.ivVoiceSearch.visibility = View.GONE
            binding.ivVoiceSearching.visibility = View.GONE
            binding.ivVoiceSearchRetry.visibility = View.VISIBLE

            getString(R.string.voice_search_retry).let { binding.speechRecognitionTxt.text = it }
        }

        // Final and partial results share handleResults; only the flag tells them apart.
        override fun onResults(results: Bundle?) {
            results.toString()
            handleResults(this@SpeechRecognitionActivity, results, false)
        }

        override fun onPartialResults(partialResults: Bundle?) {
            partialResults.toString()
            handleResults(this@SpeechRecognitionActivity, partialResults, true)
        }

        override fun onEvent(eventType: Int, params: Bundle?) {
            params.toString()
        }
    }

    /**
     * Ignores a null bundle or one without the recognition key. Otherwise it shows the hypotheses
     * and, for final results only, schedules the hand-off to SCWebViewActivity carrying the first
     * hypothesis.
     */
    private fun handleResults(activity: SpeechRecognitionActivity, bundle: Bundle?, isPartial: Boolean) {
        if (bundle != null && bundle.containsKey(SpeechRecognizer.RESULTS_RECOGNITION)) {
            val result = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            bundle.toString()
            result.toString()
            val intent = Intent(activity, SCWebViewActivity::class.java)
            // No hypothesis, or a null or empty first one, shows nothing and goes nowhere.
            if (result?.firstOrNull() != null && "" != result[0]) {

                // Each hypothesis overwrites the caption, so the last one in the list stays on
                // screen.
                for (plainData in result) {
                    binding.speechRecognitionTxt.text = plainData
                }
                // Partial results never launch anything, so only a final result leaves this
                // screen.
                if (!isPartial) {
                    intent.putExtra(EXTRA_RESULT, result[0])
                    // One second later, a FidoRetryRunnable built from the intent, 6 and this
                    // activity runs on the looper of the calling thread.
                    Handler().postDelayed(FidoRetryRunnable(intent, 6, activity), 1000)
                }
            }
        }
    }

    /**
     * Every call in this class passes this activity. The caption is also reset to the searching
     * text, so onRmsChanged's loud branch rewrites it on each loud sample.
     */
    private fun showListeningState(activity: SpeechRecognitionActivity) {
        activity.binding.pbVoiceLoading.visibility = View.VISIBLE
        activity.binding.ivVoiceSearch.visibility = View.GONE
        activity.binding.ivVoiceSearching.visibility = View.VISIBLE
        activity.binding.ivVoiceSearchRetry.visibility = View.GONE
        activity.binding.speechRecognitionTxt.text = getString(R.string.voice_searching)
    }

    /**
     * Exceptions from destroy are only logged, so super.onDestroy always runs.
     */
    override fun onDestroy() {
        try {
            speechRecognizer.destroy()
        } catch (ia: IllegalArgumentException) {
            Log.getStackTraceString(ia).logDebug(tag)
        } catch (e: Exception) {
            Log.getStackTraceString(e).logDebug(tag)
        }
        super.onDestroy()
    }

    /**
     * Stops and then cancels any session, so no callbacks arrive while the screen is in the
     * background. Both calls are skipped when recognition is unavailable on the device.
     */
    override fun onPause() {
        super.onPause()
        if (SpeechRecognizer.isRecognitionAvailable(this)) {
            speechRecognizer.stopListening()
            speechRecognizer.cancel()
        }
    }

    companion object {
        /**
         * The same code is used for both permission requests, and onRequestPermissionsResult does
         * not check it.
         */
        const val REQUEST_CODE = 0

        /** The recognised text, in the result to the caller and in the voice-search intent. */
        const val EXTRA_RESULT = "voiceSearchResult"

        /** The result code a caller gets with the recognised text. */
        const val RESULT_VOICE_SEARCH = 1000
    }
}
