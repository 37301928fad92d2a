package callback;

import android.view.View;

/**
 * A view's click listener in the bindings: forwards the click with its source id to the binding.
 */
public final class OnClickListener implements View.OnClickListener {
    final ClickListener mListener;
    final int mSourceId;

    public OnClickListener(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId);
    }
}
