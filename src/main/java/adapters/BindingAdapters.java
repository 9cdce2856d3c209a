package adapters;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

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

    /** Shows a date (short form of the default locale), or "-" when there is none. */
    public static void setDate(TextView view, Date value) {
        view.setText(value == null ? "-" : DateFormat.getDateInstance(DateFormat.SHORT).format(value));
    }

    /** Shows a height in metres, or "-" when there is none. */
    public static void setHeightText(TextView view, Double value) {
        view.setText(value == null ? "-" : String.format(Locale.getDefault(), "%.1f m", value));
    }

    /** Shows sensitive text only when the user asked to see it; otherwise it is masked. */
    public static void setSensitiveText(TextView view, Boolean displayed) {
        view.setTransformationMethod(displayed != null && displayed
                ? null : PasswordTransformationMethod.getInstance());
    }

    /** The map's telephony status icon: tinted green while the phone is in service, grey otherwise. */
    public static void setStatusImage(android.widget.ImageView view, app.telephony.model.NetworkState state) {
        boolean inService = state != null && state.getServiceState() != null
                && state.getServiceState() == android.telephony.ServiceState.STATE_IN_SERVICE;
        view.setImageResource(tool.android.reseauxmobiles.R.drawable.ic_transmission_tower);
        view.setImageTintList(android.content.res.ColorStateList.valueOf(inService ? 0xFF2E7D32 : 0xFF9E9E9E));
    }

    /** The map's locate icon: crosshairs when the serving cell is known, crossed-out crosshairs otherwise. */
    public static void setLocateImage(android.widget.ImageView view, app.telephony.model.NetworkState state) {
        view.setImageResource(state != null && state.getCellIdentity() != null
                ? tool.android.reseauxmobiles.R.drawable.ic_crosshairs_gps
                : tool.android.reseauxmobiles.R.drawable.ic_crosshairs_off);
    }
}
