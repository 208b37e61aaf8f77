/*
 * Binds the title bar's four icons and its title text by looking up each ID under the given root,
 * throwing on the first one absent. ActivityScwebViewBinding calls bind with the included layout's
 * view, so this binding's root is that include.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout_title_bar, the web view's title bar (included in activity_scweb_view).
 */
public final class LayoutTitleBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final ImageView menuIcon;
    public final ImageView shareIcon;
    public final TextView titleText;

    private LayoutTitleBarBinding(ConstraintLayout rootView, ImageView backButton, ImageView closeButton, ImageView menuIcon,
            ImageView shareIcon, TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.menuIcon = menuIcon;
        this.shareIcon = shareIcon;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutTitleBarBinding bind(View rootView) {
        // Array order must match the constructor call: indexes 0 to 3 are the back, close, menu
        // and share images, and index 4 is the title text.
        int[] ids = {com.belrelor.plus.R.id.back_button, com.belrelor.plus.R.id.close_button, com.belrelor.plus.R.id.menu_icon,
                com.belrelor.plus.R.id.share_icon, com.belrelor.plus.R.id.title_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Thrown before any binding is built, so a caller never gets a partly filled
                // instance.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The casts assume the layout declares image views for the first four IDs and a text view
        // for the last; any other class throws ClassCastException.
        return new LayoutTitleBarBinding((ConstraintLayout) rootView, (ImageView) views[0], (ImageView) views[1],
                (ImageView) views[2], (ImageView) views[3], (TextView) views[4]);
    }
}
