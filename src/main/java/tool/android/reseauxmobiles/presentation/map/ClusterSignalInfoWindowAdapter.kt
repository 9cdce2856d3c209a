/*
 * Builds the info-window body for a cluster of signal markers, showing the ASU value of each item
 * in the cluster held in the shared ref. The map keeps its default frame because getInfoWindow
 * returns null, and it uses the view from getInfoContents inside it.
 */
package tool.android.reseauxmobiles.presentation.map

import android.view.LayoutInflater
import android.view.View
import com.google.maps.android.clustering.Cluster
import app.cellinfo.databinding.InfoContentSignalBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import kotlin.jvm.internal.Ref
import app.log.Logger
import app.map2.SignalMarkerItem

class ClusterSignalInfoWindowAdapter(
    private val clusterRef: Ref.ObjectRef<Cluster<SignalMarkerItem>?>,
    private val fragment: MapFragment
) : GoogleMap.InfoWindowAdapter {

    override fun getInfoContents(marker: Marker): View? {
        Logger.log("####9 -> Signal:Cluster:setInfoWindowAdapter:getInfoContents")
        val cluster = clusterRef.element
        if (cluster != null) {
            // Logs the mean ASU; values 10 and 20 log 15.0, and an empty cluster logs NaN.
            Logger.log(
                "####9 -> 4 : " + cluster.items.map {
                    it.signal.mAsu
                }.average()
            )
            val binding = InfoContentSignalBinding.inflate(LayoutInflater.from(fragment.context))

            // Joined with ", ", so values 10 and 20 show as "10, 20".
            binding.asu.text =
                cluster.items
                    .joinToString(
                        transform = SignalAsuFormatter
                    )

            val infoContentsView = binding.root
            return infoContentsView
        }
        // With no cluster stored, the map shows its default contents.
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        Logger.log("####9 -> Signal:Cluster:setInfoWindowAdapter:getInfoWindow")
        return null
    }
}
