/*
 * Looks up the onboarding screen's pager, three tab images and start button by id and keeps them
 * in typed final fields. inflate builds the layout without a parent and passes its root to bind,
 * which finds each view in a fixed order and fails at once if any is absent. Unlike the data
 * binding classes in this package, there is no rebind cycle; the fields only cache the lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of activity_on_boarding_video: the video pager, its three page marks and the start button.
 */
public final class OnBoardingVideoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot.
     */
    private final ConstraintLayout rootView;
    public final AppCompatButton btnOnBoardingStart;
    public final ImageView ivOnBoardTab1;
    public final ImageView ivOnBoardTab2;
    public final ImageView ivOnBoardTab3;
    public final ViewPager2 vpOnBoarding;

    private OnBoardingVideoBinding(ConstraintLayout rootView, AppCompatButton btnOnBoardingStart, ImageView ivOnBoardTab1,
            ImageView ivOnBoardTab2, ImageView ivOnBoardTab3, ViewPager2 vpOnBoarding) {
        this.rootView = rootView;
        this.btnOnBoardingStart = btnOnBoardingStart;
        this.ivOnBoardTab1 = ivOnBoardTab1;
        this.ivOnBoardTab2 = ivOnBoardTab2;
        this.ivOnBoardTab3 = ivOnBoardTab3;
        this.vpOnBoarding = vpOnBoarding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OnBoardingVideoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(com.belrelor.plus.R.layout.activity_on_boarding_video, null, false));
    }

    public static OnBoardingVideoBinding bind(View rootView) {
        // The order here fixes the array slots the casts below rely on: 0 the button, 1 to 3 the
        // tab images, 4 the pager.
        int[] ids = {com.belrelor.plus.R.id.btn_on_boarding_start, com.belrelor.plus.R.id.iv_on_board_tab1,
                com.belrelor.plus.R.id.iv_on_board_tab2, com.belrelor.plus.R.id.iv_on_board_tab3, com.belrelor.plus.R.id.vp_on_boarding};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Names the missing id through the resources so the error points at the layout
                // entry; no partly filled binding is ever returned.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root cast assumes the layout's top element is a ConstraintLayout; any other type
        // throws ClassCastException.
        return new OnBoardingVideoBinding((ConstraintLayout) rootView, (AppCompatButton) views[0], (ImageView) views[1],
                (ImageView) views[2], (ImageView) views[3], (ViewPager2) views[4]);
    }
}
