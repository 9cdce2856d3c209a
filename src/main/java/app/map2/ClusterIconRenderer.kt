/*
 * Draws map marker icons for signal items and their clusters, coloured by signal level. Every icon
 * is painted onto one shared bitmap, through one canvas and two reusable paints created in init.
 * Each drawing path therefore first erases that bitmap and then passes it to
 * BitmapDescriptorFactory. A single item gets a ring coloured by its own normalized level, or gray
 * when it has none. A cluster gets a ring coloured by the average level of its items, with the
 * item count written in the centre.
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
import android.util.TypedValue
import app.telephony.normalizeSignalLevel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import units.UnitsHelper
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class ClusterIconRenderer(
    context: FragmentContextWrapper,
    map: GoogleMap,
    clusterManager: ClusterManager<SignalMarkerItem>
) : DefaultClusterRenderer<SignalMarkerItem>(context, map, clusterManager) {

    /**
     * Three colours paired with the positions 0, 0.5 and 1; normalized signal levels are passed to
     * its colorFor to pick a ring colour.
     */
    val colorGradient = UnitsHelper(
        arrayOf(
            Color.rgb(255, 37, 0),
            Color.rgb(255, 215, 0),
            Color.rgb(23, 136, 8),
        ).toIntArray(),
        floatArrayOf(0f, 0.5f, 1f)
    )

    val iconBitmap: Bitmap
    val finalBitmap: Bitmap
    val canvas: Canvas
    val ringPaint: Paint
    val textPaint: Paint
    val textBounds = Rect()

    init {
        // The system metrics scale only the text size; the icon size below uses the context's
        // metrics.
        val metrics = Resources.getSystem().displayMetrics
        // 18 dp in pixels, e.g. 36 px at density 2.
        val sizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            18f, context.resources.displayMetrics).toInt()

        iconBitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)

        // 20 px of margin on each side leaves room for the ring: with a 36 px icon the bitmap is
        // 76 px, the ring radius is (36 + 10) / 2 = 23, and the 6 px stroke reaches 26 px from the
        // centre at 38.
        finalBitmap = Bitmap.createBitmap(
            iconBitmap.width + 40,
            iconBitmap.height + 40,
            Bitmap.Config.ARGB_8888
        )
        canvas = Canvas(finalBitmap)

        ringPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 6f
            isAntiAlias = true
        }

        textPaint = Paint().apply {
            style = Paint.Style.FILL
            textSize = 10 * metrics.density
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            isAntiAlias = true
            color = Color.DKGRAY
            alpha = 200
        }
    }

    override fun getDescriptorForCluster(cluster: Cluster<SignalMarkerItem>): BitmapDescriptor {
        return createClusterIcon(cluster)
    }

    override fun onBeforeClusterItemRendered(item: SignalMarkerItem, markerOptions: MarkerOptions) {
        // The bitmap is shared by every icon, so the previous drawing must be cleared before
        // anything new is drawn.
        finalBitmap.eraseColor(Color.TRANSPARENT)

        // Отрисовка кольца с цветом сигнала
        ringPaint.colorFilter = PorterDuffColorFilter(
            normalizeSignalLevel(
                item.signal.mCellNetworkType,
                item.signal.mAsu)?.let {
                // When normalizeSignalLevel gives null, the ring is gray; with SRC_IN the filter
                // colour replaces the paint's own colour and keeps its alpha.
                colorGradient.colorFor(it)
            } ?: Color.GRAY,
            PorterDuff.Mode.SRC_IN
        )
        canvas.drawCircle(
            canvas.width / 2f,
            canvas.height / 2f,
            (iconBitmap.height + 10) / 2f,
            ringPaint
        )

        // Рисуем центральную иконку
        canvas.drawBitmap(
            iconBitmap,
            (canvas.width - iconBitmap.width) / 2f,
            (canvas.height - iconBitmap.height) / 2f,
            ringPaint
        )

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(finalBitmap))
        markerOptions.anchor(0.5f, 0.5f)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<SignalMarkerItem>, markerOptions: MarkerOptions) {
        markerOptions.icon(createClusterIcon(cluster))
        markerOptions.anchor(0.5f, 0.5f)
    }

    /**
     * Also reached through getDescriptorForCluster, so both cluster paths draw the same icon on
     * the shared bitmap.
     */
    fun createClusterIcon(cluster: Cluster<SignalMarkerItem>): BitmapDescriptor {
        finalBitmap.eraseColor(Color.TRANSPARENT)

        // Вычисляем средний уровень сигнала
        val averageSignal = cluster.items
            .mapNotNull {
                // Items without a level are left out of the mean; if no item has one, average()
                // returns NaN, and that is what colorFor receives.
                normalizeSignalLevel(
                    it.signal.mCellNetworkType,
                    it.signal.mAsu)
            }
            .average()

        // Отрисовка кольца с цветом сигнала
        ringPaint.colorFilter = PorterDuffColorFilter(
            colorGradient.colorFor(averageSignal),
            PorterDuff.Mode.SRC_IN
        )
        canvas.drawCircle(
            canvas.width / 2f,
            canvas.height / 2f,
            (iconBitmap.height + 10) / 2f,
            ringPaint
        )

        // Рисуем количество маркеров в центре
        val text = cluster.size.toString()
        // The bounds centre the digits: x centres the text width, and the baseline sits half the
        // text height below the middle, e.g. (76 + 14) / 2 = 45 for 14 px tall digits.
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        canvas.drawText(
            text,
            (canvas.width - textBounds.width()) / 2f,
            (canvas.height + textBounds.height()) / 2f,
            textPaint
        )

        return BitmapDescriptorFactory.fromBitmap(finalBitmap)
    }

    /**
     * Returning true asks for cluster rendering for every cluster, whatever its size.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<SignalMarkerItem>) = true
}
