/*
 * Assembles the map screen's view model by hand, with no injection graph. The caller supplies the
 * API client and both Room databases, and everything else is built from the Context. One
 * NetworksRepository feeds the four support use cases and one MarkersRepository feeds the three
 * marker sources, so each group shares its data. The single ZoneMapPrefs instance is likewise
 * shared by the zone overlay and the camera callback.
 */
package tool.android.reseauxmobiles.presentation.map

import android.content.Context
import android.hardware.SensorManager
import android.telephony.TelephonyManager
import app.adapters.MarkersRepository
import app.home.HomeDataSourceImpl
import app.location.LocationTracker
import app.location.PositionController
import app.location.PositionEventsLiveData
import app.location.PositionStatusLiveData
import app.markers.MarkerListSourceImpl
import app.networks.NetworksRepository
import app.networks.api.ReseauxMobilesApi
import app.prefs.ZoneMapPrefs
import app.sensor.OrientationTracker
import app.sensor.CompassStatusLiveData
import app.telephony.TelephonyComponent
import app.telephony.TelephonyLiveData
import app.telephony.TelephonyStatusLiveData
import app.telephony.TelephonyStateMonitor
import app.telephony.providers.CompassStatusProvider
import map.settings.MapCameraCallbackImpl
import map.settings.ZoneOverlayProviderImpl
import markers.MarkerSourceImpl
import positionstatus.PositionStatusUseCase
import signalstrengthusecase.AllSignalStrengthMarkersUseCase
import supportsusecase.OfflineSupportsListUseCase
import supportsusecase.SearchResultsUseCase
import supportsusecase.SupportsIdsByCoordinatesUseCase
import telephonystatus.TelephonyStatusUseCase
import tool.android.module.data.data.markers.MarkersDb
import tool.android.module.data.data.reseauxmobiles.db.ReseauxMobilesDb

/** The map's view model over the project's own use cases, as app/di builds them (shared by the map tests). */
fun mapViewModel(context: Context, api: ReseauxMobilesApi, db: ReseauxMobilesDb, markersDb: MarkersDb): MapFragmentViewModel {
    val supports = NetworksRepository(api, db)
    val markers = MarkersRepository(markersDb)
    val mapSettings = ZoneMapPrefs(context)
    val telephony = TelephonyComponent(
        context.getSystemService(TelephonyManager::class.java), TelephonyStateMonitor.Factory(context),
        TelephonyLiveData.Factory(), TelephonyStatusLiveData
    )
    // CompassStatusProvider is met by an anonymous object whose compassStatus is created once,
    // when the object is built, from an OrientationTracker over the platform SensorManager.
    val compass = object : CompassStatusProvider {
        override val compassStatus = CompassStatusLiveData(OrientationTracker(context, context.getSystemService(SensorManager::class.java)))
    }
    // The arguments are positional, so their order must follow MapFragmentViewModel's constructor.
    // The position use case gets two separate LocationTracker instances, one for the events live
    // data and one for the status live data.
    return MapFragmentViewModel(
        PositionStatusUseCase(PositionController(PositionEventsLiveData(LocationTracker(context)), PositionStatusLiveData(LocationTracker(context)))),
        TelephonyStatusUseCase(telephony),
        HomeDataSourceImpl(compass),
        SupportsIdsByCoordinatesUseCase(supports),
        ZoneOverlayProviderImpl(mapSettings),
        MapCameraCallbackImpl(mapSettings),
        OfflineSupportsListUseCase(supports),
        SearchResultsUseCase(supports),
        MarkerListSourceImpl(markers),
        AllSignalStrengthMarkersUseCase(markers),
        MarkerSourceImpl(markers)
    )
}
