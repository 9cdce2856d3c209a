/*
 * Builds the info-window body for one cell marker from the item held in the shared ref. Because
 * getInfoWindow returns null, the map keeps its default frame and fills it with the view from
 * getInfoContents. That view is inflated from a single-cell layout, and its text view shows the
 * same "Cid: cid (mcc mnc - label)" line that CellClusterFormatter produces.
 */
package tool.android.reseauxmobiles.presentation.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import kotlin.jvm.internal.Ref
import app.log.Logger
import app.map2.CellMarkerItem
import tool.android.reseauxmobiles.R

class CellInfoWindowAdapter(
    private val itemRef: Ref.ObjectRef<CellMarkerItem?>,
    private val fragment: MapFragment
) : GoogleMap.InfoWindowAdapter {

    override fun getInfoContents(marker: Marker): View? {
        Logger.log("####9 -> Cell:setInfoWindowAdapter:getInfoContents")
        // The ref is read when the window opens, so the item stored there last decides the
        // content.
        val item = itemRef.element
        if (item != null) {
            Logger.log("####9 -> 4 : " + item.cell.cid)
            // With a null root and attach false, the view is built standalone, and the map hosts
            // it inside its own frame.
            val view = LayoutInflater.from(fragment.context)
                .inflate(
                    R.layout.info_content_item_cell,
                    null as ViewGroup?,
                    false
                )
            val cidTextView = ViewBindings.findChildViewById<View>(
                view,
                R.id.cid
            ) as TextView?
            if (cidTextView == null) {
                val resourceName = view.resources.getResourceName(R.id.cid)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Throws ClassCastException if the layout's root is not a LinearLayout.
            val infoContentsView = view as LinearLayout
            // The text is concatenated first and then passed to String.format as the format, with
            // an empty argument array.
            cidTextView.text =
                String.format(
                    ("Cid: "
                            + item.cell.cid
                            + " (" + item.cell.mcc + " " + item.cell.mnc + " - " + item.cell.mCellNetworkType.label + ')'),
                    *arrayOfNulls<Any>(0)
                )
            return infoContentsView
        }
        // With no item stored, null makes the map fall back to its default contents.
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        Logger.log("####9 -> Cell:setInfoWindowAdapter:getInfoWindow")
        return null
    }
}
