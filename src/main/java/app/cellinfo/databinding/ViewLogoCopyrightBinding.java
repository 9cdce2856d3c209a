package app.cellinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import tool.android.reseauxmobiles.R;

/**
 * Holder for the logo layout; only the image and text views are kept.
 */
public final class ViewLogoCopyrightBinding {

    public final ImageView logoView;
    public final TextView logoText;

    /**
     * Stores the two views as given with no check; inflate only calls this once both lookups have
     * returned non-null views.
     */
    public ViewLogoCopyrightBinding(ImageView logoView, TextView logoText) {
        this.logoView = logoView;
        this.logoText = logoText;
    }

    /**
     * Inflates detached, then adds to root by hand, so root must be non-null. The view stays in
     * root even when a required view is missing and this throws.
     */
    public static ViewLogoCopyrightBinding inflate(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(R.layout.view_logo_copyright, root, false);
        root.addView(view);

        // id of the first required view that is missing
        int missingId = R.id.horizontal_guideline_10;
        // Views are checked in fixed order; the four guidelines must exist but are not stored.
        if (ViewBindings.findChildViewById(view, R.id.horizontal_guideline_10) != null) {
            // Example: if horizontal_guideline_10 exists but horizontal_guideline_90 does not,
            // missingId stays at horizontal_guideline_90 and the exception names that view.
            missingId = R.id.horizontal_guideline_90;
            if (ViewBindings.findChildViewById(view, R.id.horizontal_guideline_90) != null) {
                missingId = R.id.ivLogo;
                ImageView logoView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLogo);
                if (logoView != null) {
                    missingId = R.id.txtLogo;
                    TextView logoText = (TextView) ViewBindings.findChildViewById(view, R.id.txtLogo);
                    if (logoText != null) {
                        missingId = R.id.vertical_guideline_10;
                        if (ViewBindings.findChildViewById(view, R.id.vertical_guideline_10) != null) {
                            missingId = R.id.vertical_guideline_90;
                            if (ViewBindings.findChildViewById(view, R.id.vertical_guideline_90) != null) {
                                // Reached only when all six lookups returned a view.
                                return new ViewLogoCopyrightBinding(logoView,
                                    logoText);
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the first missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
