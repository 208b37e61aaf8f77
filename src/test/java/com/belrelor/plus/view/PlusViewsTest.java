package com.belrelor.plus.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belrelor.plus.R;
import com.belrelor.plus.common.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlusViewsTest {

    @Test
    public void viewsWorkAsLayoutsCreateThem() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet().build();

        CustomViewPager pager = new CustomViewPager(activity, attrs);
        Field scroller = ViewPager.class.getDeclaredField("mScroller");
        scroller.setAccessible(true);
        assertTrue(scroller.get(pager) instanceof CustomViewPager.FixedSpeedScroller);

        HorizontalScrollSupportDrawerLayout drawer = new HorizontalScrollSupportDrawerLayout(activity, attrs);
        assertTrue(drawer.getInitialEdgeSize() > 0);
        drawer.setCustomEdgeSize(5);
        assertEquals(5, drawer.getCurrentEdgeSize());

        assertTrue(new AnimationProgressView(activity, attrs).getBackground() instanceof AnimationDrawable);
        assertTrue(new ButtonMedium(activity, attrs).getTypeface() != null);
        assertTrue(new ButtonBold(activity, attrs).getTypeface() != null);
        new EditTextMedium(activity, attrs).setOnKeyPreImeListener((code, event) -> { });

        NotificationBubbleView bubble = new NotificationBubbleView(activity, attrs);
        bubble.setEnabledBubble(true, "new message");
        bubble.updateVisibility(true);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        bubble.findViewById(R.id.fl_noti_close).performClick();
        assertTrue(AppSettings.getInstance().isBubbleDisabled());
    }
}
