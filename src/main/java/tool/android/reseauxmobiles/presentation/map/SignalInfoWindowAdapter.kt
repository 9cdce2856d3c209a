/*
 * Builds the info-window body for a single signal marker from the item held in the shared ref and
 * shows its ASU value in an inflated binding. The map keeps its default frame because
 * getInfoWindow returns null.
 */
package tool.android.reseauxmobiles.presentation.map

import android.view.LayoutInflater
import android.view.View
import app.cellinfo.databinding.InfoContentSignalBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import kotlin.jvm.internal.Ref
import app.log.Logger
import app.map2.SignalMarkerItem

class SignalInfoWindowAdapter(
    private val itemRef: Ref.ObjectRef<SignalMarkerItem?>,
    private val fragment: MapFragment
) : GoogleMap.InfoWindowAdapter {

    override fun getInfoContents(marker: Marker): View? {
        Logger.log("####9 -> Signal:setInfoWindowAdapter:getInfoContents")
        // Read when the window opens, so the item stored there last is shown.
        val item = itemRef.element
        if (item != null) {
            Logger.log("####9 -> 4 : " + item.signal.mAsu)
            val binding = InfoContentSignalBinding.inflate(LayoutInflater.from(fragment.context))
            val infoContentsView = binding.root
            binding.asu.text = item.signal.mAsu.toString()
            return infoContentsView
        }
        // With no item stored, the map falls back to its default contents.
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        Logger.log("####9 -> Signal:setInfoWindowAdapter:getInfoWindow")
        return null
    }
}
