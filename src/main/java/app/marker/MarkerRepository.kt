/*
 * Reads and deletes return RxJava 2 Singles, while adds are suspend functions. Callers therefore
 * write from a coroutine and read or clear through an Rx subscription. Each marker kind has its
 * own read, add and delete-all call, and none touches another kind's table.
 */
package app.marker

import io.reactivex.Single
import tool.android.module.data.domain.model.markers.CellMarker
import tool.android.module.data.domain.model.markers.PathMarker
import tool.android.module.data.domain.model.markers.SignalStrengthMarker

/**
 * The markers of the last recording session (MarkersDb): read, add and delete-all for each kind.
 * Implemented by app.adapters.MarkersRepository. The delete calls answer true when a row was removed.
 */
interface MarkerRepository {
    fun getCellMarkers(): Single<List<CellMarker>>
    fun getPathMarkers(): Single<List<PathMarker>>
    fun getSignalStrengthMarkers(): Single<List<SignalStrengthMarker>>
    suspend fun addCellMarker(marker: CellMarker)
    suspend fun addPathMarker(marker: PathMarker)
    suspend fun addSignalStrengthMarker(marker: SignalStrengthMarker)
    fun deleteCellMarkers(): Single<Boolean>
    fun deletePathMarkers(): Single<Boolean>
    fun deleteSignalStrengthMarkers(): Single<Boolean>
}
