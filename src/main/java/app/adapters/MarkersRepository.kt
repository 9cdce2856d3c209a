/*
 * Implements MarkerRepository over MarkersDb, with each marker kind in its own DAO: cell markers
 * in markerDao, path markers in markerCategoryDao, signal strength markers in markerLinkDao. Reads
 * and deletes return RxJava Singles that pass DAO results through the adapter lambdas and log
 * along the way. Adds are suspend functions that turn a domain marker into its entity and insert
 * it. Coordinates are stored as Float and read back as Double, so a round trip keeps only Float
 * precision.
 */
package app.adapters

import entity.CellMarkerEntity
import entity.PathMarkerEntity
import entity.SignalStrengthMarkerEntity
import app.log.Logger
import app.marker.MarkerRepository
import io.reactivex.Single
import tool.android.module.data.data.markers.MarkersDb
import tool.android.module.data.domain.model.markers.CellMarker
import tool.android.module.data.domain.model.markers.PathMarker
import tool.android.module.data.domain.model.markers.SignalStrengthMarker

class MarkersRepository(private val db: MarkersDb) : MarkerRepository {

   // map entities, log the result, log any error
   override fun getCellMarkers(): Single<List<CellMarker>> =
      db.markerDao().getAll()
         .map(CellEntityMapper::invoke)
         .doOnSuccess(LogCellMarkersLoaded::invoke)
         .doOnError(LogCellMarkersError::invoke)

   /**
    * Path markers follow the same chain as getCellMarkers but are read from markerCategoryDao.
    */
   override fun getPathMarkers(): Single<List<PathMarker>> =
      db.markerCategoryDao().getAll()
         .map(PathEntityMapper::invoke)
         .doOnSuccess(LogPathMarkersLoaded::invoke)
         .doOnError(LogPathMarkersError::invoke)

   /**
    * Signal strength markers are read from markerLinkDao; doOnError only logs, so the error still
    * reaches the subscriber.
    */
   override fun getSignalStrengthMarkers(): Single<List<SignalStrengthMarker>> =
      db.markerLinkDao().getAll()
         .map(SignalStrengthEntityMapper::invoke)
         .doOnSuccess(LogSignalStrengthMarkersLoaded::invoke)
         .doOnError(LogSignalStrengthMarkersError::invoke)

   /**
    * The log line comes before the insert, so it appears even if the insert throws.
    */
   override suspend fun addCellMarker(marker: CellMarker) {
      Logger.log("####6 Add one CellMarker to DB $marker")
      // The network type is stored as its id and restored with CellNetworkType.fromId on read.
      db.markerDao().insert(
         CellMarkerEntity(
            lon = marker.lon.toFloat(),
            lat = marker.lat.toFloat(),
            cid = marker.cid,
            lac = marker.lac,
            mcc = marker.mcc,
            mnc = marker.mnc,
            cellNetworkType = marker.cellNetworkType.id
         )
      )
   }

   override suspend fun addPathMarker(marker: PathMarker) {
      Logger.log("####6 Add one PathMarker to DB $marker")
      db.markerCategoryDao().insert(
         PathMarkerEntity(
            lon = marker.lon.toFloat(), lat = marker.lat.toFloat()
         )
      )
   }

   override suspend fun addSignalStrengthMarker(marker: SignalStrengthMarker) {
      Logger.log("####6 Add one SignalStrengthMarker to DB $marker")
      db.markerLinkDao().insert(
         SignalStrengthMarkerEntity(
            lon = marker.lon.toFloat(),
            lat = marker.lat.toFloat(),
            networkType = marker.networkType,
            cellNetworkType = marker.cellNetworkType.id,
            asu = marker.asu
         )
      )
   }

   // map the removed row count to "anything removed", then log
   override fun deleteCellMarkers(): Single<Boolean> =
      db.markerDao().deleteAll()
         .map(CountCellMarkersRemoved::invoke)
         .doOnSuccess(LogCellMarkersRemoveOk::invoke)

   /**
    * Deletes have no error hook, so a failing deleteAll reaches the subscriber without a log line;
    * zero rows removed maps to false.
    */
   override fun deletePathMarkers(): Single<Boolean> =
      db.markerCategoryDao().deleteAll()
         .map(CountPathMarkersRemoved::invoke)
         .doOnSuccess(LogPathMarkersRemoveOk::invoke)

   override fun deleteSignalStrengthMarkers(): Single<Boolean> =
      db.markerLinkDao().deleteAll()
         .map(CountSignalStrengthMarkersRemoved::invoke)
         .doOnSuccess(LogSignalStrengthMarkersRemoveOk::invoke)
}
