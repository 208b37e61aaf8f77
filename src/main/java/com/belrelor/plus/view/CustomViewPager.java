package com.belrelor.plus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import base.app.core.util.Logger;

import java.lang.reflect.Field;

/**
 * Pager whose page scrolls always last 2000 ms, whatever duration the pager requests.
 */
public class CustomViewPager extends androidx.viewpager.widget.ViewPager {

    private FixedSpeedScroller scroller = null;

    public CustomViewPager(Context context) {
        super(context);
        replaceScroller();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        replaceScroller();
    }

    public void setScrollDurationFactor(double scrollFactor) {
    }

    /** Replaces the pager's default scroller with a FixedSpeedScroller through reflection. */
    private void replaceScroller() {

        try {
            // The private fields are looked up by the names "mScroller" and "sInterpolator". If either is missing, the
            // exception is logged and the default scroller stays in place.
            Field scrollerField = androidx.viewpager.widget.ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);

            Field interpolatorField = androidx.viewpager.widget.ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            // "sInterpolator" is read with get(null), so it must be a static field of the pager class.
            this.scroller = new FixedSpeedScroller(getContext(), (Interpolator) interpolatorField.get(null));

            scrollerField.set(this, this.scroller);

        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            Logger.logException(e);
        }
    }

    /** Scroller that always scrolls over 2000 ms. */
    public class FixedSpeedScroller extends Scroller {

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }


        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
        	super.startScroll(startX, startY, dx, dy, 2000);
        }

        /**
         * The requested duration is ignored, so every scroll, including flings, takes 2000 ms.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        	super.startScroll(startX, startY, dx, dy, 2000);
        }
    }
}
