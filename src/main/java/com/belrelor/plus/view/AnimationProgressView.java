/*
 * A view whose background is the progress frame animation, started as soon as the view is built.
 * All three constructors end in setupBackground. If the animation resource comes back null, the
 * view shows a single static frame instead.
 */
package com.belrelor.plus.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.belrelor.plus.R;

public class AnimationProgressView extends View {

    public AnimationProgressView(Context context) {
        this(context, null);
    }

    public AnimationProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupBackground();
    }


    private void setupBackground() {

        // API 21 and later use the getDrawable overload that takes a theme; older versions use the
        // one-argument form. The cast throws ClassCastException if the resource is not an
        // AnimationDrawable.
        AnimationDrawable drawable = (AnimationDrawable)
                ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ?
                        getContext().getResources().getDrawable(R.drawable.progress_image_animation, null) : getContext().getResources().getDrawable(R.drawable.progress_image_animation));
        if (drawable != null) {
            // setBackground exists from API 16; older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setBackground(drawable);
            } else {
                setBackgroundDrawable(drawable);
            }
            // The animation starts only after it is attached as the background.
            drawable.start();
        } else {
            Drawable defaultDrawable = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ?
                    getContext().getResources().getDrawable(R.drawable.progress_01, null) : getContext().getResources().getDrawable(R.drawable.progress_01);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setBackground(defaultDrawable);
            } else {
                setBackgroundDrawable(defaultDrawable);
            }
        }
    }
}
