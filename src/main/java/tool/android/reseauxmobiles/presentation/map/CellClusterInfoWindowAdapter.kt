/*
 * Builds the info-window body for a cell cluster by listing every item of the cluster held in the
 * shared ref. Because getInfoWindow returns null, the map keeps its default frame and asks
 * getInfoContents for the inner view. That view is inflated from a cluster layout, and its single
 * text view is filled through CellClusterFormatter.
 */
package tool.android.reseauxmobiles.presentation.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.maps.android.clustering.Cluster
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import kotlin.jvm.internal.Ref
import app.log.Logger
import app.map2.CellMarkerItem
import tool.android.reseauxmobiles.R

class CellClusterInfoWindowAdapter(
    private val clusterRef: Ref.ObjectRef<Cluster<CellMarkerItem>?>,
    private val fragment: MapFragment
) : GoogleMap.InfoWindowAdapter {

    override fun getInfoContents(marker: Marker): View? {
        Logger.log("####9 -> Cell:Cluster:setInfoWindowAdapter:getInfoContents")
        // The ref is read when the window opens, so whichever cluster was stored last is the one
        // shown.
        val cluster = clusterRef.element
        if (cluster != null) {
            Logger.log(
                "####9 -> 4 : " + cluster.items.map { it.cell.cid }.joinToString()
            )
            val view = LayoutInflater.from(fragment.context)
                .inflate(
                    R.layout.info_content_cluster_cell,
                    null as ViewGroup?,
                    false
                )
            // A missing text view fails loudly, with the resource name, instead of showing an
            // empty window.
            val cidTextView = ViewBindings.findChildViewById<View>(
                view,
                R.id.cids
            ) as TextView?
            if (cidTextView == null) {
                val resourceName = view.resources.getResourceName(R.id.cids)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Throws ClassCastException if the layout's root is not a LinearLayout.
            val infoContentsView = view as LinearLayout
            // Items are joined with ", ", so cids 12 and 34 give "Cid: 12 (mcc mnc - label), Cid:
            // 34 (mcc mnc - label)".
            cidTextView.text =
                cluster.items
                    .joinToString(
                        transform = CellClusterFormatter
                    )
            return infoContentsView
        }
        // With no cluster stored, null lets the map draw its default contents.
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        Logger.log("####9 -> Cell:Cluster:setInfoWindowAdapter:getInfoWindow")
        return null
    }
}
