/*
 * Adapts an ItemSupport for map clustering and labels the marker with the support's ids.
 */
package app.map2

import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng
import tool.android.module.data.domain.model.ui.ItemSupport

class SupportMarkerItem(val data: ItemSupport) : ClusterItem {

    // The renderer reads the support under this name
    val support: ItemSupport get() = data

    override fun getZIndex(): Float? = null

    override fun getPosition(): LatLng =
        data.mPosition

    /**
     * Each id is prefixed with '#' and joined with ", ", so ids 3 and 7 give "title: [#3, #7]",
     * and an empty list gives "title: []".
     */
    override fun getTitle(): String? =
        data.mSupIds.joinToString(prefix = "title: [", postfix = "]", transform = { "#${it}" })

    /**
     * This is built the same way as the title with a different prefix, for example "snippet: [#3,
     * #7]".
     */
    override fun getSnippet(): String? =
        data.mSupIds.joinToString(prefix = "snippet: [", postfix = "]", transform = { "#${it}" })
}
