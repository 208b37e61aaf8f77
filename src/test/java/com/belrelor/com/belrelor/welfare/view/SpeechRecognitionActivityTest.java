/*
 * Drives the voice-search screen against Robolectric's speech-recognizer shadow. Each test grants
 * the microphone permission, builds the activity and taps the centre circle to start listening,
 * then feeds results through the latest recognizer the shadow created. In the first test a final
 * result of one word must finish the screen with the voice-search result code and carry the word
 * back in the result intent. In the second test an empty partial-result list must leave the screen
 * running.
 */
package com.belrelor.com.belrelor.welfare.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;

import com.belrelor.com.belrelor.welfare.SCWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Voice search: the recognised text goes back to the screen that asked for it. */
@RunWith(RobolectricTestRunner.class)
public class SpeechRecognitionActivityTest {

    @Test
    public void recognisedTextReturnsToTheCaller() {
        // The permission is granted before the activity is built, so any permission check in its
        // setup or in the tap handler passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SpeechRecognitionActivity activity = Robolectric.buildActivity(SpeechRecognitionActivity.class).setup().get();
        // A calling component is set so the activity has a caller to return its result to, as when
        // it is opened for a result from the web-view screen.
        shadowOf(activity).setCallingActivity(new ComponentName(activity, SCWebViewActivity.class));

        activity.findViewById(com.belrelor.plus.R.id.activity_speech_recognition_test_center_circle).performClick();
        // Idling after the tap lets the screen create its recognizer, which
        // getLatestSpeechRecognizer then returns.
        shadowOf(Looper.getMainLooper()).idle();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("생수")));
        shadowOf(recognizer).triggerOnResults(results);
        // Moves the paused main looper's clock forward by 1100 ms, so any work the result handler
        // posted with a delay of up to that length runs before finishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        assertTrue(activity.isFinishing());
        assertEquals(SpeechRecognitionActivity.RESULT_VOICE_SEARCH, shadowOf(activity).getResultCode());
        assertEquals("생수", shadowOf(activity).getResultIntent().getStringExtra(SpeechRecognitionActivity.EXTRA_RESULT));
    }

    @Test
    public void emptyPartialResultsKeepTheScreenListening() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SpeechRecognitionActivity activity = Robolectric.buildActivity(SpeechRecognitionActivity.class).setup().get();
        activity.findViewById(com.belrelor.plus.R.id.activity_speech_recognition_test_center_circle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle partial = new Bundle();
        partial.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>());
        // Partial results with a list of zero items must not be taken as a final answer, so the
        // activity stays open.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnPartialResults(partial);
        assertFalse(activity.isFinishing());
    }
}
