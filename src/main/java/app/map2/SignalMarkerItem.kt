package app.map2

import app.map.MapItem
import com.google.android.gms.maps.model.LatLng
import tool.android.module.data.domain.model.ui.ItemSignalStrength

class SignalMarkerItem(val signal: ItemSignalStrength) : MapItem {

    override val position: LatLng
        get() = signal.mPosition

    /**
     * Both title and snippet are empty strings rather than null.
     */
    override val title: String?
        get() = ""

    override fun getSnippet(): String? = ""
}
