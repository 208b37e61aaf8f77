package ui;

import android.view.View;

import com.belrelor.com.belrelor.welfare.view.VideoOnBoardingFragment;

/**
 * A delayed step; the index picks the case:
 * 9: the first onboarding page has started playing, so its block image is hidden
 * (MediaPreparedListener).
 */
public final class HideVideoBlockRunnable implements Runnable {
    public final int index;
    public final Object host;

    public HideVideoBlockRunnable(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 9:
                VideoOnBoardingFragment fragment = (VideoOnBoardingFragment) this.host;
                fragment.getBinding().ivVideoBlock.setVisibility(View.GONE);
                return;
            default:
                throw new IllegalStateException("HideVideoBlockRunnable: no body for index " + this.index);
        }
    }
}
