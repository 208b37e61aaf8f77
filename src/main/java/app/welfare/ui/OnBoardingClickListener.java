/*
 * Click listener for two MainActivity buttons, chosen by actionType. A value of 0 opens
 * OnBoardingVideoActivity and finishes MainActivity, so going back does not return to it. Any
 * other value opens SCWebViewActivity on top and leaves MainActivity in place.
 */
package app.welfare.ui;

import android.content.Intent;
import android.view.View;

import com.belrelor.com.belrelor.welfare.MainActivity;
import com.belrelor.com.belrelor.welfare.SCWebViewActivity;
import com.belrelor.com.belrelor.welfare.view.OnBoardingVideoActivity;

public final class OnBoardingClickListener implements View.OnClickListener {
    public final int actionType;
    public final MainActivity activity;

    public OnBoardingClickListener(MainActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        switch (this.actionType) {
            case 0:
                activity.startActivity(new Intent(activity, OnBoardingVideoActivity.class));
                activity.finish();
                return;
            default:
                activity.startActivity(new Intent(activity, SCWebViewActivity.class));
                return;
        }
    }
}
