/*
 * Groups support ids, operators and Long-keyed azimuth lists at one map position; each field
 * defaults to empty, or to 0,0 for the position.
 */
package tool.android.module.data.domain.model.ui

import com.google.android.gms.maps.model.LatLng

data class ItemSupport(
    val mSupIds: MutableList<Long> = mutableListOf(),
    val mPosition: LatLng = LatLng(0.0, 0.0),
    val mOperators: MutableList<Long> = mutableListOf(),
    val mAzimuts: MutableMap<Long, MutableList<Double>> = mutableMapOf(),
    val mFHAzimuts: MutableMap<Long, MutableList<Double>> = mutableMapOf(),
)
