package app.map2

import app.map.MapItem
import com.google.android.gms.maps.model.LatLng
import tool.android.module.data.domain.model.ui.ItemSupport

class SupportMarkerItem(val data: ItemSupport) : MapItem {

    override val position: LatLng
        get() = data.mPosition

    /**
     * For ids 12 and 7 this gives "title: [#12, #7]". An empty list gives "title: []".
     */
    override val title: String?
        get() = data.mSupIds.joinToString(prefix = "title: [", postfix = "]", transform = { "#${it}" })

    override fun getSnippet(): String? =
        data.mSupIds.joinToString(prefix = "snippet: [", postfix = "]", transform = { "#${it}" })
}
