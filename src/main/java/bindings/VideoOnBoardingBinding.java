/*
 * Holds the onboarding layout's views in final fields and returns the outer ConstraintLayout as
 * the root, as ViewBinding requires.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_video_on_boarding; VideoOnBoardingFragment looks the views up itself.
 */
public final class VideoOnBoardingBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is kept private, unlike the child views, which callers reach
     * directly.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout clVideo;
    public final ImageView ivVideoBlock;
    public final TextView tvOnBoardingTitle;
    public final VideoView videoOnBoarding;

    public VideoOnBoardingBinding(ConstraintLayout rootView, ConstraintLayout clVideo, ImageView ivVideoBlock,
            TextView tvOnBoardingTitle, VideoView videoOnBoarding) {
        this.rootView = rootView;
        this.clVideo = clVideo;
        this.ivVideoBlock = ivVideoBlock;
        this.tvOnBoardingTitle = tvOnBoardingTitle;
        this.videoOnBoarding = videoOnBoarding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
