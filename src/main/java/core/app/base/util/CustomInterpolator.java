package core.app.base.util;

import android.view.animation.Interpolator;

/** A damped swing: {@code 1 - e^(-t*damping) * cos(t*frequency*PI)}, from 0 settling at 1 (the bell's swing). */
public class CustomInterpolator implements Interpolator {
    private final float damping;
    private final float frequency;

    public CustomInterpolator(float damping, float frequency) {
        this.damping = damping;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float t) {
        return (float) (1 - Math.exp(-t * damping * 5) * Math.cos(t * frequency * Math.PI));
    }
}
