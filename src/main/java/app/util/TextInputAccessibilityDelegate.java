/*
 * Describes a TextInputLayout to accessibility services. The platform delegate fills the node
 * first, then the layout's text, hint, placeholder, counter limit, error and label links overwrite
 * or add to it, and the delegate from textInputLayout.k gets the last pass. Event population
 * follows the same base-then-k order.
 */
package app.util;

import accessibility.AccessibilityDelegateBase;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import nodeinfo.NodeInfoWrapper;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.inputLayout = textInputLayout;
    }

    @Override
    public final void onInitializeNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        String hintText;
        AccessibilityNodeInfo info = nodeInfo.info;
        platformDelegate.onInitializeAccessibilityNodeInfo(view, info);
        TextInputLayout textInputLayout = this.inputLayout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean hasText = !TextUtils.isEmpty(text);
        boolean hasHint = !TextUtils.isEmpty(hint);
        boolean appendPlaceholder = !textInputLayout.B0;
        boolean hasError = !TextUtils.isEmpty(error);
        boolean showsError = hasError || !TextUtils.isEmpty(counterOverflowDescription);
        if (hasHint) {
            hintText = hint.toString();
        } else {
            hintText = "";
        }
        StartLayout startLayout = textInputLayout.j;
        View labelView = startLayout.labelView;
        // Visibility 0 is View.VISIBLE; when the label view is hidden, traversal falls back to
        // startLayout.traversalView and no label link is set here.
        if (labelView.getVisibility() == 0) {
            info.setLabelFor(labelView);
            info.setTraversalAfter(labelView);
        } else {
            info.setTraversalAfter(startLayout.traversalView);
        }
        // Spoken text prefers the typed text, then the hint, then the placeholder; empty text,
        // hint "Name", placeholder "First and last" and B0 false give "Name, First and last".
        if (hasText) {
            info.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            info.setText(hintText);
            if (appendPlaceholder && placeholderText != null) {
                info.setText(hintText + ", " + ((Object) placeholderText));
            }
        } else if (placeholderText != null) {
            info.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            info.setHintText(hintText);
            // The hint counts as showing only while the field is empty.
            info.setShowingHintText(!hasText);
        }
        // The limit is reported only when the text is exactly at it: with counterMaxLength 10, ten
        // characters report 10, while nine characters or a null text report -1.
        if (text == null || text.length() != counterMaxLength) {
            counterMaxLength = -1;
        }
        info.setMaxTextLength(counterMaxLength);
        if (showsError) {
            // With no error text, the counter overflow description is reported as the error
            // instead.
            if (!hasError) {
                error = counterOverflowDescription;
            }
            info.setError(error);
        }
        AppCompatTextView appCompatTextView = textInputLayout.r.indicatorView;
        // This replaces the labelFor set from a visible label view earlier, since a node keeps one
        // labelFor target.
        if (appCompatTextView != null) {
            info.setLabelFor(appCompatTextView);
        }
        textInputLayout.k.currentDelegate().initializeNodeInfo(nodeInfo);
    }

    @Override
    public final void onPopulateEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onPopulateEvent(view, accessibilityEvent);
        this.inputLayout.k.currentDelegate().populateEvent(accessibilityEvent);
    }
}
