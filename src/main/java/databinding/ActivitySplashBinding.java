package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_splash: rootView is the root, introSplash the included intro_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final IntroSplashBinding introSplash;

    public ActivitySplashBinding(ConstraintLayout rootView, IntroSplashBinding introSplash) {
        this.rootView = rootView;
        this.introSplash = introSplash;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
