/*
 * Draws each cell item as its own map marker: a blue ring around a blue-tinted antenna icon, with
 * the item's title and snippet attached. The icon, one marker bitmap and its canvas are built
 * once. onBeforeClusterItemRendered repaints that shared bitmap for every item before handing it
 * to the marker options.
 */
package app.map2

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.graphics.drawable.toBitmap
import androidx.appcompat.content.res.AppCompatResources
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.clustering.ClusterManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import tool.android.reseauxmobiles.R

class AntennaMarkerRenderer(context: FragmentContextWrapper, map: GoogleMap, clusterManager: ClusterManager<CellMarkerItem>) :
    DefaultClusterRenderer<CellMarkerItem>(context, map, clusterManager) {

    private val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    /**
     * 18 dp is converted using the context's density. At density 2 this gives 36 px, so the icon
     * bitmap is 36×36.
     */
    private val markerIconSizePixels = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        18f,
        context.resources.displayMetrics
    ).toInt()

    private val markerIconFrameSizeDp = 40
    private val markerFontSizeSp = 10

    private val markerFontSizePixels = markerFontSizeSp * displayMetrics.density

    // Falls back to an empty bitmap when the drawable can't be loaded
    private val iconBitmap: Bitmap = AppCompatResources.getDrawable(context, R.drawable.ic_antenna)
        ?.toBitmap(markerIconSizePixels, markerIconSizePixels, Bitmap.Config.ARGB_8888)
        ?: Bitmap.createBitmap(markerIconSizePixels, markerIconSizePixels, Bitmap.Config.ARGB_8888)
    /**
     * The square canvas is the icon plus 40 px on each axis, so a 36 px icon gives a 76×76 bitmap
     * with room for the ring.
     */
    private val markerBitmap: Bitmap = Bitmap.createBitmap(
        iconBitmap.width + markerIconFrameSizeDp,
        iconBitmap.height + markerIconFrameSizeDp,
        Bitmap.Config.ARGB_8888
    )
    private val canvas = Canvas(markerBitmap)

    private val framePaint: Paint
    private val textPainter: Paint

    init {
        framePaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 6f
            isAntiAlias = true
        }

        textPainter = Paint().apply {
            style = Paint.Style.FILL
            textSize = markerFontSizePixels
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            isAntiAlias = true
            color = Color.DKGRAY
            alpha = 200
        }
    }

    private val bounds = Rect()


    override fun onBeforeClusterItemRendered(item: CellMarkerItem, options: MarkerOptions) {
        // One bitmap serves every item, so it is cleared first. Otherwise the previous marker's
        // drawing would remain.
        markerBitmap.eraseColor(Color.TRANSPARENT)

        // SRC_IN keeps each drawn pixel's alpha but replaces its colour with blue. This turns the
        // stroked ring and the icon's opaque pixels blue.
        framePaint.colorFilter = PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN)

        // The ring is centred with radius (iconHeight + 10) / 2. For a 36 px icon that is radius
        // 23 around (38, 38), 5 px beyond the icon's edge.
        canvas.drawCircle(
            (canvas.width / 2f),
            (canvas.height / 2f),
            ((iconBitmap.height + 10) / 2f),
            framePaint
        )
        // The icon is offset by half the spare space on each axis, (76 − 36) / 2 = 20 px, so it
        // sits centred inside the ring.
        canvas.drawBitmap(
            iconBitmap,
            (canvas.width - iconBitmap.width) / 2f,
            (canvas.height - iconBitmap.height) / 2f,
            framePaint
        )

        options.icon(BitmapDescriptorFactory.fromBitmap(markerBitmap))
        // Anchoring at the centre places the ring's middle, rather than the bitmap's bottom edge,
        // on the item's position.
        options.anchor(0.5f, 0.5f)
        options.title(item.title)
        options.snippet(item.getSnippet())
    }

    /**
     * Returning false means items are never grouped: each item is drawn with its own marker.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<CellMarkerItem>): Boolean {
        return false
    }
}
