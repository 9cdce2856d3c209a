package tool.android.reseauxmobiles.presentation.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.maps.model.LatLng

import markers.MarkerSource

import compass.BoussoleStatus

import app.home.HomeDataSource

import event.Event

import app.log.Logger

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
     * Each state is wrapped in an Event before it is published here.
     */
    val uiState = MutableLiveData<Event<MapFragmentViewModelState>>()
    val isLoading = MutableLiveData(false)

    sealed class MapFragmentViewModelState {
        object Loading : MapFragmentViewModelState()
        object FollowModeReset : MapFragmentViewModelState()
        object Empty : MapFragmentViewModelState()
        class SupportsLoaded(val items: ArrayList<ItemSupport>) : MapFragmentViewModelState()
        class Error(val message: String?) : MapFragmentViewModelState()
        class Failure(val message: String?) : MapFragmentViewModelState()
        class PathMarkersLoaded(val markers: List<PathMarker>) : MapFragmentViewModelState()
        class SignalStrengthMarkersLoaded(val markers: List<SignalStrengthMarker>) : MapFragmentViewModelState()
        class CellMarkersLoaded(val markers: List<CellMarker>) : MapFragmentViewModelState()
        class SearchResultsLoaded(val listSearchResults: List<SearchResult>) : MapFragmentViewModelState()
        class CoordinatesSupportsIds(
            val latitude: Double,
            val longitude: Double,
            val listIdSupport: List<Long>
        ) : MapFragmentViewModelState()
    }

    /**
     * These three streams are fetched once at construction, so the same instances live as long as
     * this ViewModel.
     */
    val positionStatus: LiveData<PositionStatus> = positionStatusUseCase.execute()
    val telephonyStatus: LiveData<NetworkState> = telephonyStatusUseCase.execute()
    val boussoleStatus: LiveData<BoussoleStatus> = getBoussoleStatusUseCase.getHomeData()
    /**
     * Starts at the default mode, which resetFollowMode compares against.
     */
    val followMode: MutableLiveData<FollowMode> = MutableLiveData(FollowMode.PARAM_MAP_FOLLOW_MODE_DEFAULT)

    /**
     * Holds no value until something sets it.
     */
    val cameraPosition = MutableLiveData<jc.h_2<LatLng, Float>?>()

    /**
     * Every observer from loadSupportsByCoordinates is kept here so onCleared can reach it.
     */
    private val disposables = rb.a_2()

    init {
        Logger.logger.log("init")
    }

    override fun onCleared() {
        disposables.d()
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
        // The bounds go in as min latitude, min longitude, max latitude, max longitude; swapping
        // any pair silently queries a different box.
        val observed = ac.h_2(
            offlineSupportsListUseCase.execute(latitudeMin, longitudeMin, latitudeMax, longitudeMax, filtersSupports)
                .c(gc.a_2.b),
            qb.a_2.a()
        )
        // Success and failure both go out through uiState, as SupportsLoaded or Error, instead of
        // through a separate stream.
        val observer = xb.c_2<ArrayList<ItemSupport>>({ supports ->
            uiState.l(Event(MapFragmentViewModelState.SupportsLoaded(supports)))
        }, { err ->
            uiState.l(Event(MapFragmentViewModelState.Error(err.message!!)))
        })
        observed.a(observer)
        // Each call registers a new observer and none is removed before onCleared, so an earlier
        // request is not cancelled by a later one.
        disposables.c(observer)
    }

    /**
     * A no-op when the mode is already the default, so observers get FollowModeReset only on a
     * real change; a null mode counts as not default.
     */
    fun resetFollowMode() {
        val currentMode = followMode.value
        if (currentMode != FollowMode.PARAM_MAP_FOLLOW_MODE_DEFAULT) {
            followMode.l(FollowMode.PARAM_MAP_FOLLOW_MODE_DEFAULT)
            uiState.l(Event(MapFragmentViewModelState.FollowModeReset))
        }
    }
}
