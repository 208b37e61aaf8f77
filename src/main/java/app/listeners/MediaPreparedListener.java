/*
 * When the onboarding player is prepared, starts it only while the fragment's isFirst flag is set,
 * then posts HideVideoBlockRunnable 100 ms later.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.Handler;

import com.belrelor.com.belrelor.welfare.view.VideoOnBoardingFragment;

/**
 * 온보딩 동영상이 준비되면 첫 재생일 때 재생을 시작한다.
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoOnBoardingFragment videoView;

    public MediaPreparedListener(VideoOnBoardingFragment videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        VideoOnBoardingFragment videoView = this.videoView;
        // When isFirst is false the prepared player is not started here.
        if (videoView.isFirst) {
            mp.start();
            Handler handler = new Handler();
            handler.postDelayed(new ui.HideVideoBlockRunnable(9, videoView), 100L);
        }
    }
}
