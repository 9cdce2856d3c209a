/*
 * Adapts an ItemSignalStrength for map clustering. Only its position matters, because the title
 * and snippet are always empty.
 */
package app.map2

import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng
import tool.android.module.data.domain.model.ui.ItemSignalStrength

class SignalMarkerItem(val signal: ItemSignalStrength) : ClusterItem {

    override fun getZIndex(): Float? = null

    override fun getPosition(): LatLng = signal.mPosition

    override fun getTitle(): String? = ""

    override fun getSnippet(): String? = ""
}
