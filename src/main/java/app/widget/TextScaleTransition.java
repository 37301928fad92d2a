/*
 * Transition that animates a TextView's scale between scenes. Both capture methods record
 * getScaleX under PROP_SCALE, for TextViews only. createAnimator then builds a ValueAnimator from
 * the start scale to the end scale, which sets both X and Y scale on the end view each frame.
 */
package app.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public final class TextScaleTransition extends Transition {

    public static final String PROP_SCALE = "android:textscale:scale";

    public TextScaleTransition() {
    }

    @Override // androidx.transition.Transition
    public final void captureStartValues(TransitionValues transitionState) {
        View view = transitionState.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Map map = transitionState.values;
            map.put(PROP_SCALE, Float.valueOf(textView.getScaleX()));
        }
    }

    @Override // androidx.transition.Transition
    public final void captureEndValues(TransitionValues transitionState) {
        View view = transitionState.view;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Map map = transitionState.values;
            map.put(PROP_SCALE, Float.valueOf(textView.getScaleX()));
        }
    }

    @Override // androidx.transition.Transition
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues startState, TransitionValues endState) {
        ValueAnimator animator = null;
        // No animator is made unless both states exist and both views are TextViews.
        if (startState != null && endState != null && (startState.view instanceof TextView)) {
            View view = endState.view;
            if (!(view instanceof TextView)) {
                return null;
            }
            TextView textView = (TextView) view;
            Map map = startState.values;
            Map map2 = endState.values;
            // A missing entry counts as scale 1.0. For example, a start of 1.0 and an end of 1.5
            // animate from 1.0 up to 1.5.
            float startScale = map.get(PROP_SCALE) != null ? ((Float) map.get(PROP_SCALE)).floatValue() : 1.0f;
            float endScale = map2.get(PROP_SCALE) != null ? ((Float) map2.get(PROP_SCALE)).floatValue() : 1.0f;
            // Equal scales return null, so the transition adds no animation for that view.
            if (startScale == endScale) {
                return null;
            }
            animator = ValueAnimator.ofFloat(startScale, endScale);
            animator.addUpdateListener(animation -> {
                float scale = (Float) animation.getAnimatedValue();
                // Only scaleX was captured, but the animated value is applied to Y as well, so the
                // text scales uniformly.
                textView.setScaleX(scale);
                textView.setScaleY(scale);
            });
        }
        return animator;
    }
}
