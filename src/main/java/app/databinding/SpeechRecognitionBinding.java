/*
 * Holds the speech-recognition screen's views, all received through the constructor, with a
 * LinearLayout as the root that getRoot returns. It does no lookup or inflation of its own. Each
 * view is stored once in a final field, so the references never change after construction.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_speech_recognition; SpeechRecognitionActivity looks the views up itself.
 */
public final class SpeechRecognitionBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which the ViewBinding interface requires.
     */
    private final LinearLayout rootView;
    public final ConstraintLayout activitySpeechRecognitionTestCenterCircle;
    public final AppCompatImageView btnCancel;
    public final ImageView ivVoiceSearch;
    public final ImageView ivVoiceSearchRetry;
    public final ImageView ivVoiceSearching;
    public final ProgressBar pbVoiceLoading;
    public final TextView speechRecognitionTxt;

    public SpeechRecognitionBinding(LinearLayout rootView, ConstraintLayout activitySpeechRecognitionTestCenterCircle,
            AppCompatImageView btnCancel, ImageView ivVoiceSearch, ImageView ivVoiceSearchRetry, ImageView ivVoiceSearching,
            ProgressBar pbVoiceLoading, TextView speechRecognitionTxt) {
        this.rootView = rootView;
        this.activitySpeechRecognitionTestCenterCircle = activitySpeechRecognitionTestCenterCircle;
        this.btnCancel = btnCancel;
        this.ivVoiceSearch = ivVoiceSearch;
        this.ivVoiceSearchRetry = ivVoiceSearchRetry;
        this.ivVoiceSearching = ivVoiceSearching;
        this.pbVoiceLoading = pbVoiceLoading;
        this.speechRecognitionTxt = speechRecognitionTxt;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to the constructor, typed more narrowly than the
        // interface's View.
        return rootView;
    }
}
