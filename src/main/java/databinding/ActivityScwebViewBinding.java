/*
 * Binds the web-view screen layout to typed fields. inflate builds the view tree without a parent,
 * and bind looks up five required children by ID, throwing as soon as one is missing. The two
 * included layouts are then bound through IntroSplashBinding.bind and LayoutTitleBarBinding.bind,
 * so their own required views are checked as well. All fields are final once bind returns, and
 * getRoot gives the root ConstraintLayout for the caller to show.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dvkyun.flexhybridand.FlexWebView;

/**
 * View binding of activity_scweb_view: the web view in its container, the title bar and the splash images
 * shown while the first page loads. (The first commit also calls it SCWebViewBinding.)
 */
public final class ActivityScwebViewBinding implements ViewBinding {
    /**
     * Private; callers reach the root only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final FlexWebView flexWebView;
    public final IntroSplashBinding introSplash;
    public final LayoutTitleBarBinding layoutTitleBar;
    public final ConstraintLayout layoutTitleBarContainer;
    public final FrameLayout layoutWebviewContainer;

    private ActivityScwebViewBinding(ConstraintLayout rootView, FlexWebView flexWebView, IntroSplashBinding introSplash,
            LayoutTitleBarBinding layoutTitleBar, ConstraintLayout layoutTitleBarContainer, FrameLayout layoutWebviewContainer) {
        this.rootView = rootView;
        this.flexWebView = flexWebView;
        this.introSplash = introSplash;
        this.layoutTitleBar = layoutTitleBar;
        this.layoutTitleBarContainer = layoutTitleBarContainer;
        this.layoutWebviewContainer = layoutWebviewContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityScwebViewBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back unattached,
        // ready for bind to look up its children.
        return bind(inflater.inflate(com.belrelor.plus.R.layout.activity_scweb_view, null, false));
    }

    public static ActivityScwebViewBinding bind(View rootView) {
        // The order of this array fixes the indexes used in the constructor call below: 0 is the
        // web view, 1 the splash include, 2 the title bar include, 3 the title bar container and 4
        // the web view container. Reordering one without the other breaks the casts.
        int[] ids = {com.belrelor.plus.R.id.flex_web_view, com.belrelor.plus.R.id.intro_splash, com.belrelor.plus.R.id.layout_title_bar,
                com.belrelor.plus.R.id.layout_title_bar_container, com.belrelor.plus.R.id.layout_webview_container};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Stops at the first missing view; getResourceName turns the int ID into a
                // readable name for the message.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast assumes the view under that ID has the declared class; any other class throws
        // ClassCastException, not the NullPointerException above.
        return new ActivityScwebViewBinding((ConstraintLayout) rootView, (FlexWebView) views[0], IntroSplashBinding.bind(views[1]),
                LayoutTitleBarBinding.bind(views[2]), (ConstraintLayout) views[3], (FrameLayout) views[4]);
    }
}
