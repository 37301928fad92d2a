/*
 * Base binding for a layout whose only exposed view is a Lottie animation. It declares no
 * variables and observes no fields, since the base constructor gets a count of 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;

    public AnimationBinding(Object object, View view,
        LottieAnimationView animationView) {
        super(object, view, 0);
        this.animationView = animationView;
    }

}
