/*
 * Draws each support marker as a pie with one slice per operator, coloured through OperatorPalette
 * and operatorColors. Markers are never grouped, since shouldRenderAsCluster returns false; the
 * cluster path draws one green disc. All drawing reuses one bitmap, canvas and paint from init, so
 * each render erases the bitmap and resets the paint's style, width and dash before use. When
 * enlarged is true, the bitmap is eight times the icon size, and lines with end marks are drawn
 * from the centre along each operator's azimuths before the pie is drawn.
 */
package app.map2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.TypedValue
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import operators.OperatorPalette
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import java.util.LinkedHashMap

class SectorClusterRenderer(
    context: FragmentContextWrapper,
    map: GoogleMap,
    clusterManager: ClusterManager<SupportMarkerItem>,
    val operatorColors: Map<Long, Int>,
    val enlarged: Boolean
) : DefaultClusterRenderer<SupportMarkerItem>(context, map, clusterManager) {
    val finalBitmap: Bitmap
    val bounds: RectF
    val canvas: Canvas
    val paint: Paint
    init {
        val sizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            18f, context.resources.displayMetrics).toInt()
        val iconBitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)

        // Enlarged gives 8 × 18 dp, e.g. 288 px at density 2; the pie stays icon-sized in the
        // middle, and the extra room holds the azimuth lines.
        finalBitmap = if (enlarged) {
            // Say, first, the image needs to be bigger
            Bitmap.createBitmap(
                iconBitmap.width * 8,
                iconBitmap.height * 8,
                Bitmap.Config.ARGB_8888
            )
        } else {
            Bitmap.createBitmap(
                iconBitmap.width,
                iconBitmap.height,
                Bitmap.Config.ARGB_8888
            )
        }
        // The icon-sized square is centred and inset by 5 px to give the pie bounds, e.g. 131 to
        // 157 on a 288 px bitmap, or 5 to 31 on a 36 px one.
        val left = (finalBitmap.width - iconBitmap.width) / 2
        val top = (finalBitmap.height - iconBitmap.height) / 2
        val right = left + iconBitmap.width
        val bottom = top + iconBitmap.height

        val margin = 5f
        bounds = RectF(left + margin, top + margin, right - margin, bottom - margin)
        canvas = Canvas(finalBitmap)
        paint = Paint().apply {
            style = Paint.Style.FILL
            strokeWidth = 1f
            isAntiAlias = true
        }
        finalBitmap.eraseColor(Color.TRANSPARENT)
    }

    override fun shouldRenderAsCluster(cluster: Cluster<SupportMarkerItem>): Boolean {
        return false
    }

    override fun onBeforeClusterItemRendered(marker: SupportMarkerItem, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(marker, markerOptions)
        // Cleared after the super call, and the icon is set at the end, so this drawing is what
        // markerOptions keeps.
        finalBitmap.eraseColor(Color.TRANSPARENT)

        if (enlarged) {
            for ((i, id) in marker.support.mOperators.withIndex()) {
                // Each later operator's lines are 15 px shorter, as pointRange grows 5, 20, 35 and
                // so on.
                val radiusPx = 15
                val offset = 5
                val pointRange = i*radiusPx + offset

                // operatorColors[id] is null for ids missing from the map, and it is passed that
                // way together with Color.GREEN.
                paint.color = OperatorPalette.colorFor(Color.GREEN, operatorColors[id])
                marker.support.mFHAzimuts[id]?.let { azimuts ->
                    val startX = (finalBitmap.width/2) - pointRange
                    val startY = finalBitmap.width/2
                    for (direction in azimuts) {
                        // startX is the line length and startY is the centre's x. Subtracting 90°
                        // makes azimuth 0 point up and 90 point right: on 288 px with i = 0, the
                        // length is 144 − 5 = 139, and azimuth 0 ends at (144, 5).
                        val angleDegree = direction - 90f
                        val angleRad = Math.toRadians(angleDegree)
                        val y = ((startX*Math.sin(angleRad)) + (finalBitmap.height/2)).toInt()
                        paint.style = Paint.Style.STROKE
                        paint.pathEffect = DashPathEffect(floatArrayOf(5f, 3f), 0f)
                        paint.strokeWidth = 6f
                        canvas.drawLine(startY.toFloat(), (finalBitmap.height/2).toFloat(), ((startX*Math.cos(angleRad)) + startY).toInt().toFloat(), y.toFloat(), paint)

                        // The dash must be cleared here, or it would carry over to the filled
                        // marks, the mAzimuts lines and the pie outline.
                        paint.pathEffect = null
                        paint.style = Paint.Style.FILL
                        paint.strokeWidth = 1f
                        canvas.drawCircle(((startX*Math.cos(angleRad)) + startY).toInt().toFloat(), y.toFloat(), 8f, paint)
                        canvas.drawRect(((startX*Math.cos(angleRad)) + startY).toInt().toFloat() - 8f, y.toFloat() - 8f,
                            ((startX*Math.cos(angleRad)) + startY).toInt().toFloat() + 8f, y.toFloat() + 8f, paint)
                    }
                }
                // mAzimuts lines are a quarter of the width long, less pointRange, e.g. 72 − 5 =
                // 67 px; they are solid, 4 px wide, and end in a circle only.
                marker.support.mAzimuts[id]?.let { azimuts ->
                    val startX = (finalBitmap.width/4) - pointRange
                    val startY = finalBitmap.width/2

                    for (direction in azimuts) {
                        val angleDegree = direction - 90f
                        val angleRad = Math.toRadians(angleDegree)
                        val y = ((startX*Math.sin(angleRad)) + (finalBitmap.height/2)).toInt()
                        paint.style = Paint.Style.STROKE
                        paint.strokeWidth = 4f
                        canvas.drawLine(startY.toFloat(), (finalBitmap.height/2).toFloat(), ((startX*Math.cos(angleRad)) + startY).toInt().toFloat(), y.toFloat(), paint)
                        paint.style = Paint.Style.FILL
                        paint.strokeWidth = 1f
                        canvas.drawCircle(((startX*Math.cos(angleRad)) + startY).toInt().toFloat(), y.toFloat(), 8f, paint)
                    }
                }
            }
        }
        // Рисуем сектора
        val sectorAngle = if (marker.support.mOperators.size != 0)
            // Integer division: 3 operators give 120° slices. With no operators this loop draws
            // nothing, so the icon stays transparent.
            360 / (marker.support.mOperators.size)
        else
            360
        for ((i, id) in marker.support.mOperators.withIndex()) {
            paint.color = OperatorPalette.colorFor(Color.GREEN, operatorColors[id])
            paint.style = Paint.Style.FILL
            // Angles run clockwise from 3 o'clock, so the first slice starts at 6 o'clock. Each
            // slice is filled and then outlined in dark gray, and a stroke width of 0 draws a
            // hairline.
            canvas.drawArc(bounds, 90f + (sectorAngle * i), sectorAngle.toFloat(), true, paint)
            paint.color = Color.DKGRAY
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 0f
            canvas.drawArc(bounds, 90f + (sectorAngle * i), sectorAngle.toFloat(), true, paint)
        }
        // Центрируем маркер
        markerOptions.anchor(0.5f, 0.5f)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(finalBitmap))
        markerOptions.title(marker.title)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<SupportMarkerItem>, markerOptions: MarkerOptions) {
        // Рисуем
        super.onBeforeClusterRendered(cluster, markerOptions)
        // Cleared after the super call, so this disc is the icon left in markerOptions.
        finalBitmap.eraseColor(Color.TRANSPARENT)

        paint.color = Color.GREEN
        paint.style = Paint.Style.FILL
        canvas.drawArc(bounds, 90f, 360f, true, paint)
        paint.color = Color.DKGRAY
        paint.style = Paint.Style.STROKE
        canvas.drawArc(bounds, 90f, 360f, true, paint)
        // Центрируем маркер
        markerOptions.anchor(0.5f, 0.5f)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(finalBitmap))
    }
}
