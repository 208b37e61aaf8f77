package com.google.android.gms.internal.measurement;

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

import databinding.IntroSplashBinding;

/** activity_splash binds as SplashActivity does it: the b0_2 pair around the intro_splash include. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashBindingTest {
    @Test
    public void splashLayoutBindsItsIntroImages() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        View inflated = inflater.inflate(R.layout.activity_splash, null, false);
        View intro = ViewBindings.findChildViewById(inflated, R.id.intro_splash);
        b0_2 binding = new b0_2((ConstraintLayout) inflated, IntroSplashBinding.bind(intro));
        assertSame(inflated, binding.getRoot());
        assertSame(intro, binding.b.introContainer);
        assertNotNull(binding.b.introBackground);
        assertNotNull(binding.b.introLogo);
        assertNotNull(binding.b.introImg);
    }
}
