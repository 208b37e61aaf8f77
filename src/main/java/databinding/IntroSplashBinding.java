/*
 * Binds the splash include's three images, checking them one after another in bind and throwing if
 * any is missing. The include's root serves both as the binding root and as introContainer, so
 * those two fields point to the same ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of intro_splash, the splash images (included in activity_splash and activity_scweb_view).
 */
public final class IntroSplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView introBackground;
    public final ConstraintLayout introContainer;
    public final ImageView introImg;
    public final ImageView introLogo;

    private IntroSplashBinding(ConstraintLayout rootView, ImageView introBackground, ImageView introImg, ImageView introLogo) {
        this.rootView = rootView;
        this.introBackground = introBackground;
        // introContainer is not looked up, because it is the root itself; that is why the
        // constructor takes one argument fewer than the fields it fills.
        this.introContainer = rootView;
        this.introImg = introImg;
        this.introLogo = introLogo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IntroSplashBinding bind(View rootView) {
        // id is updated before each lookup, so when a lookup fails the throw below names the ID
        // last tried. For example, a missing intro_img leaves id at intro_img, and the message
        // reports that ID.
        int id = com.belrelor.plus.R.id.intro_background;
        ImageView introBackground = ViewBindings.findChildViewById(rootView, id);
        if (introBackground != null) {
            id = com.belrelor.plus.R.id.intro_img;
            ImageView introImg = ViewBindings.findChildViewById(rootView, id);
            if (introImg != null) {
                id = com.belrelor.plus.R.id.intro_logo;
                ImageView introLogo = ViewBindings.findChildViewById(rootView, id);
                if (introLogo != null) {
                    // The cast needs the include's root to be a ConstraintLayout; any other class
                    // throws ClassCastException.
                    return new IntroSplashBinding((ConstraintLayout) rootView, introBackground, introImg, introLogo);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
