package adapters;

import android.view.View;
import android.widget.TextView;

/**
 * The binding adapters the layouts' bindings call for visibility and plain values.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Shows the view when {@code visible}, else removes it from the layout. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows a number, or "-" when there is none. */
    public static void setText(TextView view, Integer value) {
        view.setText(value == null ? "-" : String.valueOf(value));
    }

    /** Shows a text, or "-" when there is none. */
    public static void setText(TextView view, String value) {
        view.setText(value == null ? "-" : value);
    }
}
