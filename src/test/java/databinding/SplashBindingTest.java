/*
 * Inflates activity_splash under Robolectric and builds ActivitySplashBinding by hand from the
 * inflated root and an IntroSplashBinding bound to the intro_splash include. It then checks that
 * the binding's root and the include's container are the very views inflated, and that the
 * include's background, logo and image views were found.
 */
package databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belrelor.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** activity_splash binds as SplashActivity does it: the ActivitySplashBinding pair around the intro_splash include. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashBindingTest {
    @Test
    public void splashLayoutBindsItsIntroImages() {
        // The application is wrapped in AppTheme so the layout's views inflate with the app theme
        // rather than the bare application's.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        View inflated = inflater.inflate(R.layout.activity_splash, null, false);
        View intro = ViewBindings.findChildViewById(inflated, R.id.intro_splash);
        // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
        ActivitySplashBinding binding = new ActivitySplashBinding((ConstraintLayout) inflated, IntroSplashBinding.bind(intro));
        assertSame(inflated, binding.getRoot());
        // An id on an include replaces the id of the included root, so the view found by
        // intro_splash is the included layout's own root.
        assertSame(intro, binding.introSplash.introContainer);
        assertNotNull(binding.introSplash.introBackground);
        assertNotNull(binding.introSplash.introLogo);
        assertNotNull(binding.introSplash.introImg);
    }
}
