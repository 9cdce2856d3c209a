/*
 * Turns a view click into a call on a shared listener, tagged with a fixed source id, so that one
 * listener can tell many views apart.
 */
package callback;

import android.view.View;

/**
 * A click listener that hands its source id to the binding that built it, which runs the click's
 * expression for that id.
 */
public final class ClickHandler implements View.OnClickListener {

    public interface Listener {
        void onClick(int sourceId);
    }

    final Listener mListener;
    final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId);
    }
}
