/*
 * Abstract binding for a result card that exposes two Lottie animations, a card, a title and four
 * text views. It declares no variables, and the zero passed to the base constructor means it
 * observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public abstract class ResultCardBinding extends ViewDataBinding {
    public final LottieAnimationView loadingAnimation;
    public final LottieAnimationView emptyAnimation;
    public final MaterialCardView cardView;
    public final AppCompatTextView titleText;
    public final TextView fromText;
    public final TextView toText;
    public final TextView dateText;
    public final TextView passengerText;

    /**
     * Both animation parameters have the same type, so swapping loadingAnimation and
     * emptyAnimation at a call site would compile and bind the wrong views.
     */
    public ResultCardBinding(Object object, View view,
        LottieAnimationView loadingAnimation, LottieAnimationView emptyAnimation,
        MaterialCardView cardView, AppCompatTextView titleText, TextView fromText,
        TextView toText, TextView dateText, TextView passengerText) {
        super(object, view, 0);
        this.loadingAnimation = loadingAnimation;
        this.emptyAnimation = emptyAnimation;
        this.cardView = cardView;
        this.titleText = titleText;
        this.fromText = fromText;
        this.toText = toText;
        this.dateText = dateText;
        this.passengerText = passengerText;
    }

}
