/*
 * Inflates the signal info window layout and holds its root and the asu TextView, failing fast if
 * the layout lacks that view.
 */
package app.cellinfo.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import tool.android.reseauxmobiles.R;

/**
 * View binding of info_content_signal, the map's info window for signal markers and clusters: the
 * root and the text of the signal strengths.
 */
public final class InfoContentSignalBinding {

    public final LinearLayout root;

    public final TextView asu;

    private InfoContentSignalBinding(LinearLayout root, TextView asu) {
        this.root = root;
        this.asu = asu;
    }

    /** Inflates the layout detached. The asu view is required. */
    public static InfoContentSignalBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root gets no parent layout params; the layout's root must be
        // a LinearLayout or the cast fails.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.info_content_signal, null, false);
        TextView asu = ViewBindings.findChildViewById(root, R.id.asu);
        if (asu == null) {
            // The message names the absent id through its resource name.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.asu));
        }
        return new InfoContentSignalBinding(root, asu);
    }
}
