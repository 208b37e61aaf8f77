/*
 * Abstract holder for a single LottieAnimationView, with zero observable local field slots because
 * it tracks no data.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBaseBinding extends ViewDataBinding
{
	public final LottieAnimationView lottieView;

	public LottieBaseBinding(Object bindingComponent, View root, LottieAnimationView lottieV)
	{
		super(bindingComponent, root, 0);
		this.lottieView = lottieV;
	}
}
