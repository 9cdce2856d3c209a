/*
 * Static helpers that data binding calls to turn nullable model values into view state:
 * visibility, text that shows "-" for a missing value, masking, and telephony icons. The network
 * icon maps a NetworkState's network type through networkGeneration to one of four drawables, and
 * the signal icon places its bar count on the shared unitsHelper scale, which
 * MonitorPhoneCardBinding also uses for its gps tint. Apart from that one static field, the
 * adapters keep no state.
 */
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

    /** The red-to-green scale (0 = worst, 1 = best) the monitor screen tints its icons with. */
    public static units.UnitsHelper unitsHelper = new units.UnitsHelper(
            new int[]{0xFFFF2500, 0xFFFFD700, 0xFF178808}, new float[]{0f, 0.5f, 1f});

    /**
     * Not instantiable; every adapter is static.
     */
    private BindingAdapters() {
    }

    /** Shows the view when {@code visible}, else removes it from the layout. */
    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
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
        // For example 12.34 prints as "12.3 m", with the default locale's decimal separator.
        view.setText(value == null ? "-" : String.format(Locale.getDefault(), "%.1f m", value));
    }

    /** Shows sensitive text only when the user asked to see it; otherwise it is masked. */
    public static void setSensitiveText(TextView view, Boolean displayed) {
        // A null flag counts as not asked, so the text stays masked until the value is exactly
        // TRUE; a null transformation shows the text as is.
        view.setTransformationMethod(displayed != null && displayed
                ? null : PasswordTransformationMethod.getInstance());
    }

    /** The map's telephony status icon: tinted green while the phone is in service, grey otherwise. */
    public static void setStatusImage(android.widget.ImageView view, app.telephony.model.NetworkState state) {
        // Null state and null service state are tested before the comparison, so unboxing never
        // meets null; any other service state counts as out of service.
        boolean inService = state != null && state.getServiceState() != null
                && state.getServiceState() == android.telephony.ServiceState.STATE_IN_SERVICE;
        // The drawable is the same in both cases, so only the tint tells the two states apart.
        view.setImageResource(tool.android.reseauxmobiles.R.drawable.ic_transmission_tower);
        view.setImageTintList(android.content.res.ColorStateList.valueOf(inService ? 0xFF2E7D32 : 0xFF9E9E9E));
    }

    /** The monitor screen's network icon: the generation (2G to 5G) of the serving network type. */
    public static void setNetworkIcon(android.widget.ImageView view, app.telephony.model.NetworkState state) {
        // The label is computed even for an unknown generation, so the icon keeps a content
        // description when it has no image.
        String label = app.telephony.CellInfoUtilsKt.networkTypeLabel(state != null ? state.networkType : null);
        int icon;
        switch (networkGeneration(state != null ? state.networkType : null)) {
            case 2: icon = tool.android.reseauxmobiles.R.drawable.ic_signal_2g; break;
            case 3: icon = tool.android.reseauxmobiles.R.drawable.ic_signal_3g; break;
            case 4: icon = tool.android.reseauxmobiles.R.drawable.ic_signal_4g; break;
            case 5: icon = tool.android.reseauxmobiles.R.drawable.ic_signal_5g; break;
            // An unknown or missing type clears the image instead of leaving the previous
            // generation's icon in place.
            default: view.setImageDrawable(null); view.setContentDescription(label); return;
        }
        view.setImageResource(icon);
        view.setContentDescription(label);
    }

    /** The generation of a TelephonyManager network type, or 0 when unknown. */
    static int networkGeneration(Integer type) {
        // Null means no serving network type is known; it shares the 0 result with unlisted types.
        if (type == null) return 0;
        switch (type) {
            case android.telephony.TelephonyManager.NETWORK_TYPE_GPRS:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EDGE:
            case android.telephony.TelephonyManager.NETWORK_TYPE_CDMA:
            case android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT:
            case android.telephony.TelephonyManager.NETWORK_TYPE_IDEN:
            case android.telephony.TelephonyManager.NETWORK_TYPE_GSM:
                return 2;
            case android.telephony.TelephonyManager.NETWORK_TYPE_UMTS:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B:
            case android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA:
            case android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA:
            case android.telephony.TelephonyManager.NETWORK_TYPE_HSPA:
            case android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD:
            case android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 3;
            case android.telephony.TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN is grouped with LTE and shows the 4G icon.
            case android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN:
                return 4;
            case android.telephony.TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            // Any type not listed here, including ones added by newer platform versions, gives 0
            // and therefore no icon.
            default:
                return 0;
        }
    }

    /** The monitor screen's signal icon: tinted along unitsHelper by the bars (0 to 4), grey when unknown. */
    public static void setSignalIcon(android.widget.ImageView view, app.telephony.model.NetworkState state) {
        // Bars stay null when either the state or its signal strength is missing, which selects
        // the grey tint.
        Integer bars = state != null && state.signalStrength != null ? state.signalStrength.bars : null;
        view.setImageResource(tool.android.reseauxmobiles.R.drawable.ic_transmission_tower);
        // Bars are clamped to 0..4 before scaling: 3 bars give 0.75 on the scale, 7 give 1.0 and
        // -1 gives 0.0.
        view.setImageTintList(android.content.res.ColorStateList.valueOf(
                bars == null ? 0xFF9E9E9E : unitsHelper.colorFor(Math.max(0, Math.min(4, bars)) / 4.0)));
    }

    /** The map's locate icon: crosshairs when the serving cell is known, crossed-out crosshairs otherwise. */
    public static void setLocateImage(android.widget.ImageView view, app.telephony.model.NetworkState state) {
        // Only the presence of a cell identity matters; its type and values are not read.
        view.setImageResource(state != null && state.cellIdentity != null
                ? tool.android.reseauxmobiles.R.drawable.ic_crosshairs_gps
                : tool.android.reseauxmobiles.R.drawable.ic_crosshairs_off);
    }
}
