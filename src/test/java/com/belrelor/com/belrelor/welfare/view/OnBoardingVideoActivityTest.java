/*
 * Builds the onboarding screen and checks that its pager holds three pages. It then taps start and
 * checks that the tutorial-done preference is set, the company selection screen is started and the
 * onboarding screen is finishing. The main looper is idled after setup and after the click so
 * posted work has run before each check.
 */
package com.belrelor.com.belrelor.welfare.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belrelor.com.belrelor.welfare.application.HppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Onboarding: the three video pages, and the start button that marks the tutorial done and moves on. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingVideoActivityTest {
    @Test
    public void startButtonMarksTheTutorialDoneAndGoesToCompanySelection() {
        OnBoardingVideoActivity activity = Robolectric.buildActivity(OnBoardingVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.getBinding().vpOnBoarding.getAdapter().getItemCount());

        activity.getBinding().btnOnBoardingStart.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The same preference the lock number test sets to mark a returning user.
        assertTrue(HppApplication.AppAccessors.getConfigValue().getPrefs().getBoolean("pref_tutorial_done", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // Exactly one activity is expected next, and it must be the company selection screen.
        assertEquals(SelectCompanyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
