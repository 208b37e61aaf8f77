/*
 * Builds the app's custom views directly with an empty attribute set, as layout inflation would,
 * and checks the behavior each one adds: the pager's scroller, the drawer's edge size, the
 * progress animation, fonts, the notification bubble's close state and the secure keypads' key
 * layout.
 */
package com.belrelor.plus.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.belrelor.plus.R;
import com.belrelor.plus.common.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import core.infra.app.util.SecureKeypad;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlusViewsTest {

    @Test
    public void viewsWorkAsLayoutsCreateThem() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet().build();

        CustomViewPager pager = new CustomViewPager(activity, attrs);
        // mScroller is private in ViewPager, so it is read by reflection to see that
        // CustomViewPager replaced it with its FixedSpeedScroller.
        Field scroller = ViewPager.class.getDeclaredField("mScroller");
        scroller.setAccessible(true);
        assertTrue(scroller.get(pager) instanceof CustomViewPager.FixedSpeedScroller);

        HorizontalScrollSupportDrawerLayout drawer = new HorizontalScrollSupportDrawerLayout(activity, attrs);
        // The built drawer must start with a positive edge; after setCustomEdgeSize(5) the current
        // edge must be exactly 5.
        assertTrue(drawer.getInitialEdgeSize() > 0);
        drawer.setCustomEdgeSize(5);
        assertEquals(5, drawer.getCurrentEdgeSize());

        assertTrue(new AnimationProgressView(activity, attrs).getBackground() instanceof AnimationDrawable);
        assertTrue(new ButtonMedium(activity, attrs).getTypeface() != null);
        assertTrue(new ButtonBold(activity, attrs).getTypeface() != null);
        // Only checks that a pre-IME key listener can be set without error.
        new EditTextMedium(activity, attrs).setOnKeyPreImeListener((code, event) -> { });

        NotificationBubbleView bubble = new NotificationBubbleView(activity, attrs);
        // The bubble is enabled with a text, then shown; clicking fl_noti_close must persist the
        // bubble-disabled setting in AppSettings.
        bubble.setEnabledBubble(true, "new message");
        bubble.updateVisibility(true);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        bubble.findViewById(R.id.fl_noti_close).performClick();
        assertTrue(AppSettings.getInstance().isBubbleDisabled());
    }

    @Test
    public void notificationBubbleShowsWhenAskedUntilClosed() {
        NotificationBubbleView bubble = new NotificationBubbleView(Robolectric.buildActivity(Activity.class).setup().get());
        bubble.updateVisibility(true);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        bubble.findViewById(R.id.fl_noti_close).performClick();
        // After the close click, asking to show again must leave the bubble GONE, since the
        // disabled setting outlives the click.
        bubble.updateVisibility(true);
        assertEquals(View.GONE, bubble.getVisibility());
    }

    /** The secure keypads as the login panel and the lock screens open them: every key inside the 320x470 dp window. */
    @Test
    public void everyKeyOfBothKeypadsLiesInsideTheWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        // Type 0L must give 38 buttons and TYPE_NUMBER 12, as the count check below expects.
        for (long type : new long[] {0L, SecureKeypad.TYPE_NUMBER}) {
            SecureKeypad keypad = new SecureKeypad(activity);
            keypad.setKeypadRatio(0.35f);
            keypad.setOptionFlags(type);
            // The keypad is placed in the activity's window; idling lets it lay out before keys
            // are counted and measured.
            shadowOf(Looper.getMainLooper()).idle();
            List<Button> keys = new ArrayList<>();
            // Buttons are collected from the whole decor view, so any other button in the window
            // would change the count.
            collectButtons(window, keys);
            assertEquals(type == 0L ? 38 : 12, keys.size());
            for (Button key : keys) {
                int[] at = new int[2];
                key.getLocationInWindow(at);
                // Each key needs a positive size and must fit between 0 and the window's width and
                // height in window coordinates.
                assertTrue(key.getText() + " inside the window", key.getWidth() > 0 && key.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                        && at[0] + key.getWidth() <= window.getWidth() && at[1] + key.getHeight() <= window.getHeight());
            }
            // release() must take this keypad's buttons out of the window; otherwise the second
            // count would include the first keypad's 38.
            keypad.release();
        }
    }

    /**
     * Collects every Button under view depth first; a Button that is also a ViewGroup is added and
     * then searched too.
     */
    private static void collectButtons(View view, List<Button> into) {
        if (view instanceof Button) into.add((Button) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectButtons(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
