/*
 * Holds the map screen's state by turning the injected use cases into LiveData streams the
 * fragment observes, and by posting single UI states, each wrapped in an Event, through uiState.
 * Offline supports are queried with RxJava on the io scheduler and handled on the main thread.
 * Each subscription goes into disposables, which onCleared disposes. Follow mode, camera position,
 * the map snapshot and the tile caches are plain fields shared with the fragment, which reaches
 * many members through alias getters. Position updates pass through a MediatorLiveData that keeps
 * only available fixes.
 */
package tool.android.reseauxmobiles.presentation.map

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.maps.model.LatLng

import markers.MarkerSource

import compass.BoussoleStatus

import app.home.HomeDataSource

import event.Event

import app.log.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import map.settings.MapCameraCallback
import map.settings.ZoneOverlayProvider

import app.markers.MarkerListSource

import position.PositionStatus

import positionstatus.PositionStatusUseCase

import signalstrengthusecase.AllSignalStrengthMarkersUseCase

import supportsusecase.OfflineSupportsListUseCase
import supportsusecase.SearchResultsUseCase
import supportsusecase.SupportsIdsByCoordinatesUseCase

import app.telephony.model.NetworkState

import telephonystatus.TelephonyStatusUseCase

import tool.android.module.data.domain.model.markers.CellMarker
import tool.android.module.data.domain.model.markers.PathMarker
import tool.android.module.data.domain.model.markers.SignalStrengthMarker
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FiltersSupports
import tool.android.module.data.domain.model.reseauxmobiles.api.search.SearchResult
import tool.android.module.data.domain.model.settings.map.FollowMode
import tool.android.module.data.domain.model.ui.ItemSupport

/**
 * Each constructor argument is stored in a private field, and most are exposed again through
 * getter aliases, so the fragment calls those use cases itself rather than through methods of this
 * class.
 */
class MapFragmentViewModel(
    getPositionStatusUseCase: PositionStatusUseCase,
    getTelephonyStatusUseCase: TelephonyStatusUseCase,
    getBoussoleStatusUseCase: HomeDataSource,
    getSupportsIdsByCoordinatesUseCase: SupportsIdsByCoordinatesUseCase,
    getMapSettingsLatLngZoomUseCase: ZoneOverlayProvider,
    setMapSettingsLatLngZoomUseCase: MapCameraCallback,
    getOfflineSupportsListUseCase: OfflineSupportsListUseCase,
    getSearchResultsUseCase: SearchResultsUseCase,
    getAllPathMarkersUseCase: MarkerListSource,
    getAllSignalStrengthMarkersUseCase: AllSignalStrengthMarkersUseCase,
    getAllCellMarkersUseCase: MarkerSource
) : ViewModel() {

    private val positionStatusUseCase = getPositionStatusUseCase
    private val telephonyStatusUseCase = getTelephonyStatusUseCase
    private val supportsIdsByCoordinatesUseCase = getSupportsIdsByCoordinatesUseCase
    private val mapSettingsLatLngZoomGetUseCase = getMapSettingsLatLngZoomUseCase
    private val mapSettingsLatLngZoomSetUseCase = setMapSettingsLatLngZoomUseCase
    private val offlineSupportsListUseCase = getOfflineSupportsListUseCase
    private val searchResultsUseCase = getSearchResultsUseCase
    private val allPathMarkersUseCase = getAllPathMarkersUseCase
    private val allSignalStrengthMarkersUseCase = getAllSignalStrengthMarkersUseCase
    private val allCellMarkersUseCase = getAllCellMarkersUseCase

    /**
     * Written here only with setValue, which LiveData allows only on the main thread, so every
     * writer must already be on that thread.
     */
    @JvmField val uiState = MutableLiveData<Event<MapFragmentViewModelState>>()
    /**
     * Starts false, and no method here changes it.
     */
    val isLoading = MutableLiveData(false)

    /**
     * The outcomes the fragment branches on: the objects carry no data, while the classes carry
     * the list, message or coordinates the fragment needs.
     */
    sealed class MapFragmentViewModelState {
        object ShareRequested : MapFragmentViewModelState()
        object FollowModeReset : MapFragmentViewModelState()
        object Empty : MapFragmentViewModelState()
        /** Posted after each follow-mode change (FollowModeClickListener). */
        object FollowModeChanged : MapFragmentViewModelState()
        class UpdateOfflineSupports(val supports: ArrayList<ItemSupport>) : MapFragmentViewModelState()
        class OfflineSupportsError(val message: String?) : MapFragmentViewModelState()
        class Failure(val message: String) : MapFragmentViewModelState()
        class RefreshPathMarker(val markers: List<PathMarker>) : MapFragmentViewModelState()
        class RefreshSignalStrengthMarker(val markers: List<SignalStrengthMarker>) : MapFragmentViewModelState()
        class RefreshCellMarker(val markers: List<CellMarker>) : MapFragmentViewModelState()
        // results returns the same list object as listSearchResults, with no copy.
        class SearchResultsLoaded(val listSearchResults: List<SearchResult>) : MapFragmentViewModelState() {
            val results: List<SearchResult> get() = listSearchResults
        }
        class OpenSupport(
            val latitude: Double,
            val longitude: Double,
            val listIdSupport: List<Long>
        ) : MapFragmentViewModelState() {
            /**
             * supportIds returns the same list as listIdSupport.
             */
            val supportIds: List<Long> get() = listIdSupport
        }
    }

    /**
     * The status streams are fetched once, when the ViewModel is built, so every observer shares
     * one LiveData instance for the ViewModel's whole lifetime.
     */
    val positionStatus: LiveData<PositionStatus?> = positionStatusUseCase.execute()
    @JvmField val telephonyStatus: LiveData<NetworkState> = telephonyStatusUseCase.execute()
    val boussoleStatus: LiveData<BoussoleStatus> = getBoussoleStatusUseCase.getHomeData()
    /**
     * Starts at the default mode, which is the value resetFollowMode compares against and
     * restores.
     */
    @JvmField val followMode: MutableLiveData<FollowMode> = MutableLiveData(FollowMode.PARAM_MAP_FOLLOW_MODE_DEFAULT)

    /**
     * Pairs the camera target with a zoom level, and holds no value until something sets it.
     */
    val cameraPosition = MutableLiveData<Pair<LatLng, Float>>()

    /**
     * Owns every Rx subscription started here, so all of them can be cancelled at once.
     */
    val disposables = CompositeDisposable()

    init {
        Logger.logger.log("init")
    }

    // The names MapFragment reads
    val viewEvent: MutableLiveData<Event<MapFragmentViewModelState>> get() = uiState
    /**
     * Each alias returns the same object as the private field or property it wraps, so writes
     * through viewEvent or mapPosition reach uiState and cameraPosition.
     */
    val compass: LiveData<BoussoleStatus> get() = boussoleStatus
    val mapPosition: MutableLiveData<Pair<LatLng, Float>> get() = cameraPosition
    val zonePositionMapper: ZoneOverlayProvider get() = mapSettingsLatLngZoomGetUseCase
    val saveMapPositionUseCase: MapCameraCallback get() = mapSettingsLatLngZoomSetUseCase
    val getPathMarkersUseCase: MarkerListSource get() = allPathMarkersUseCase
    val getSignalStrengthMarkersUseCase: AllSignalStrengthMarkersUseCase get() = allSignalStrengthMarkersUseCase
    val getCellMarkersUseCase: MarkerSource get() = allCellMarkersUseCase
    val searchUseCase: SearchResultsUseCase get() = searchResultsUseCase
    val getSupportsUseCase: SupportsIdsByCoordinatesUseCase get() = supportsIdsByCoordinatesUseCase

    /**
     * The last position fix; an unavailable position leaves the last fix in place.
     */
    val location: LiveData<PositionStatus.Available> = MediatorLiveData<PositionStatus.Available>().apply {
        // A null status or any status other than Available is ignored, so location has no value
        // until the first fix arrives. The mediator observes positionStatus only while location
        // itself has an active observer.
        addSource(positionStatus) { status -> if (status is PositionStatus.Available) value = status }
    }

    // Size of the server's tiles (the tile URLs ask for size=512)
    val tileWidth = 512
    /**
     * Width and height are equal, so every tile is a square.
     */
    val tileHeight = 512

    // Tiles kept for the supports and data layers, keyed by "zoom/x/y"; cleared when the offline
    // database or the session data change
    val supportsCache = HashMap<String, ByteArray>()
    /**
     * These are plain HashMaps, which are not synchronized, so access from more than one thread
     * needs coordination outside this class.
     */
    val dataCache = HashMap<String, ByteArray>()

    /**
     * The map snapshot taken for the share menu item, once.
     */
    val mapSnapshot = MutableLiveData<Event<Bitmap>>()

    /**
     * Every call wraps the bitmap in a new Event and uses setValue, so it must run on the main
     * thread.
     */
    fun onMapSnapshot(bitmap: Bitmap) {
        mapSnapshot.setValue(Event(bitmap))
    }

    /**
     * Disposing the composite cancels any offline query still in flight. RxJava also disposes at
     * once any subscription added to it afterwards.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Permet de récupérer la liste des supports hors ligne d'après des coordonnées
     */
    fun loadSupportsByCoordinates(
        latitudeMin: Double,
        longitudeMin: Double,
        latitudeMax: Double,
        longitudeMax: Double,
        filtersSupports: FiltersSupports
    ) {
        // subscribeOn moves the query off the main thread, and observeOn brings the callbacks back
        // to it, which the setValue calls below require.
        val observed = 
            offlineSupportsListUseCase.execute(latitudeMin, longitudeMin, latitudeMax, longitudeMax, filtersSupports)
                .subscribeOn(Schedulers.io())
                .observeOn(
            AndroidSchedulers.mainThread())
        
        // A success posts the list as UpdateOfflineSupports, and an error posts the throwable's
        // message or a fixed fallback text. Earlier subscriptions are not cancelled, so when calls
        // overlap, results arrive in completion order and the query that finishes last wins.
        val observer = observed.subscribe({ supports ->
            uiState.setValue(Event(MapFragmentViewModelState.UpdateOfflineSupports(supports)))
        }, { err ->
            uiState.setValue(Event(MapFragmentViewModelState.OfflineSupportsError(err.message ?: "Offline Supports Error")))
        })

        // Registering the subscription lets onCleared stop it if the query has not yet finished.
        disposables.add(observer)
    }

    /**
     * This acts only when the mode differs from the default. For example, calling it while already
     * in the default mode changes nothing and posts no FollowModeReset, so observers never see a
     * reset that did not happen.
     */
    fun resetFollowMode() {
        val currentMode = followMode.value
        if (currentMode != FollowMode.PARAM_MAP_FOLLOW_MODE_DEFAULT) {
            followMode.setValue(FollowMode.PARAM_MAP_FOLLOW_MODE_DEFAULT)
            uiState.setValue(Event(MapFragmentViewModelState.FollowModeReset))
        }
    }
}
