/*
 * A read contract that emits the CellMarker list once, as an RxJava Single.
 */
package markers

import io.reactivex.Single
import tool.android.module.data.domain.model.markers.CellMarker

interface MarkerSource {
    fun observeMarkers(): Single<List<CellMarker>>
}
