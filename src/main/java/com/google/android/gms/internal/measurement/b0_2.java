package com.google.android.gms.internal.measurement;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import databinding.IntroSplashBinding;

/**
 * View binding of activity_splash (an ActivitySplashBinding), under the name SplashActivity uses:
 * a is the root, b the included intro_splash.
 */
public final class b0_2 implements ViewBinding {
    public final ConstraintLayout a;
    public final IntroSplashBinding b;

    public b0_2(ConstraintLayout a, IntroSplashBinding b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public ConstraintLayout getRoot() {
        return a;
    }
}
