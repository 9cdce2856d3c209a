/*
 * Shows a Google map of mobile-network supports and signal data. When online it adds server tile
 * overlays, and when offline it shows clustered support markers; it also draws markers and a path
 * from the last recorded session, a legend, a search box and an ad banner. The child
 * SupportMapFragment has its lifecycle calls forwarded by hand and reports readiness through
 * onMapReady, which builds the tile providers and cluster managers and then pushes true into
 * mapInitObservable. LiveData from the shared and map view models is bridged into Rx subjects in
 * onViewCreated, and onStart combines those subjects into streams that rebuild the layers and the
 * legend; onStop clears those subscriptions. Use-case results come back as
 * MapFragmentViewModelState events on viewEvent, and a single observer turns them into marker,
 * camera, navigation and search-list updates. Camera animations share the cameraAnimating flag, so
 * location and compass updates do not override a follow-mode reset.
 */
package tool.android.reseauxmobiles.presentation.map

import app.ads.BannerAdHolder
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.map2.CellMarkerItem
import app.map2.ClusterIconRenderer
import app.map2.CustomTileProvider
import app.map2.AntennaMarkerRenderer
import app.map2.SignalMarkerItem
import app.map2.SectorClusterRenderer
import app.map2.SupportMarkerItem
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import compass.BoussoleStatus
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import javax.inject.Inject
import share.ShareScreenshotUseCase
import app.cellinfo.databinding.MapFragmentBinding
import event.Event
import event.EventObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.util.Date
import java.util.concurrent.TimeUnit
import app.log.Logger
import app.networks.api.ApiSettings
import app.map.BaseHiltFragment
import app.map.CameraIdleListener
import app.map.FollowModeClickListener
import app.map.MapFragmentConsumer
import app.map.MoveToSearchResult
import app.map.SearchCloseListener
import app.map.SearchResultAdapter
import app.map.SearchResultItem
import app.map.ShowResultsAction
import app.map.OperatorLayoutBuilder.populateOperators
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import tool.android.module.data.domain.model.reseauxmobiles.api.filtersData.FilterDataType
import tool.android.module.data.domain.model.settings.app.AppSettings
import tool.android.module.data.domain.model.settings.app.MapStyle
import tool.android.module.data.domain.model.settings.map.FollowMode
import tool.android.module.data.domain.model.ui.ItemCell
import tool.android.module.data.domain.model.ui.ItemSignalStrength
import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.SharedViewModel
import tool.android.reseauxmobiles.presentation.main.MainActivity
import tool.android.reseauxmobiles.presentation.map.MapFragmentViewModel.MapFragmentViewModelState

/**
 * Implements OnMapReadyCallback so that getMapAsync in onViewCreated calls back onMapReady. It
 * also implements the back-press handler interface, so a focused search box consumes the first
 * back press.
 */
class MapFragment: BaseHiltFragment(), OnMapReadyCallback, app.map.BackPressHandler {

    companion object {
        /**
         * legendTextColor returns this when the fragment has no context; as a color int, 0 is
         * fully transparent black (alpha 0).
         */
        const val ZERO = 0
    }

    /**
     * Activity-scoped, so config, settings, filters, offline state and ads consent are the same
     * instances that other fragments of the activity see.
     */
    val sharedViewModel by activityViewModels<SharedViewModel>()
    /**
     * Fragment-scoped view model holding follow mode, location, compass, caches, use cases and the
     * viewEvent channel that the observer in onViewCreated drains.
     */
    val mapViewModel by viewModels<MapFragmentViewModel>()

    /**
     * Field-injected through the Hilt base fragment; it is used only by the mapSnapshot observer,
     * to share the bitmap.
     */
    @Inject
    lateinit var shareScreenshotUseCase: ShareScreenshotUseCase

    // RxJava
    private val disposables = CompositeDisposable()
    /**
     * As a BehaviorSubject it replays the map's readiness to each new subscriber, so the
     * combineLatest streams built again in a later onStart still see the map as ready.
     */
    private val mapInitObservable = BehaviorSubject.create<Boolean>()
    /**
     * Each subject here caches its latest value and is fed from the matching LiveData in
     * onViewCreated. This lets combineLatest in onStart fire as soon as every one of its inputs
     * has produced a value once.
     */
    private val configObservable = BehaviorSubject.create<Config>()
    private val appSettingsObservable = BehaviorSubject.create<AppSettings>()
    private val filtersSupportsObservable = BehaviorSubject.create<String>()
    private val filtersDataObservable = BehaviorSubject.create<String>()
    /**
     * A PublishSubject holds no value, so text typed while the search pipeline is not subscribed
     * is dropped rather than replayed later.
     */
    private val searchQueryObservable = PublishSubject.create<String>()
    /**
     * Carries the truncated zoom and the tapped point from the map click listener. As a
     * PublishSubject, taps made before the subscription in onStart are lost.
     */
    val mapZoomObservable = PublishSubject.create<Pair<Int, LatLng>>()

    /**
     * Set in onCreateOptionsMenu and null until the menu is built; handleBackPressed and the map
     * listeners reach it only through safe calls.
     */
    var searchView: SearchView? = null

    /**
     * Null until onMapReady. onDestroyView clears the map's content with clear() but keeps this
     * reference.
     */
    @JvmField var mMap: GoogleMap? = null

    /**
     * For each provider/overlay pair, the provider is created once in onMapReady. The overlay is
     * removed and added again by the onStart streams whenever filters or settings change.
     */
    private var supportsTileProvider: CustomTileProvider? = null
    private var supportsOverlay: TileOverlay? = null

    private var dataTileProvider: CustomTileProvider? = null
    private var dataOverlay: TileOverlay? = null

    /**
     * All three cluster managers share markerManager, so their marker collections coexist on one
     * map. supportsMarkers holds offline supports, while signalMarkers and cellMarkers hold
     * last-session data.
     */
    @JvmField var supportsMarkers: ClusterManager<SupportMarkerItem>? = null
    @JvmField var signalMarkers: ClusterManager<SignalMarkerItem>? = null
    @JvmField var cellMarkers: ClusterManager<CellMarkerItem>? = null

    /**
     * Built in the adsConsent observer and rebuilt only when the personalization choice changes;
     * destroyed in onDestroyView.
     */
    private var adBanner: BannerAdHolder? = null
    /**
     * Added empty in onMapReady; its points are replaced wholesale on each RefreshPathMarker
     * event.
     */
    private var pathPolyline: Polyline? = null
    /**
     * Reset to null when the map becomes ready and whenever the offline supports renderer is
     * installed.
     */
    @JvmField var lastBounds: LatLngBounds? = null
    /**
     * Wall-clock milliseconds of the last compass-driven camera move, compared with the current
     * time to space those moves apart.
     */
    private var lastCameraMoveTime: Long = 0
    /**
     * True while a follow-mode reset animation runs. It is set before the animation and cleared by
     * cameraCallback, and while it is true the location and compass handlers skip their own
     * animateCamera calls so they do not cancel the reset.
     */
    @JvmField var cameraAnimating: Boolean = false
    /**
     * Starts true. Each UpdateOfflineSupports result sets it (true for an empty list), and
     * OfflineSupportsError sets it back to true.
     */
    @JvmField var offlineSupportsEmpty: Boolean = true

    /**
     * Passed to every animateCamera call that first sets cameraAnimating. Whether the animation
     * finishes or is cancelled, the flag is released and normal following resumes.
     */
    var cameraCallback = object : GoogleMap.CancelableCallback {
        override fun onFinish() {
            synchronized(this) {
                cameraAnimating = false
            }
        }

        override fun onCancel() {
            synchronized(this) {
                cameraAnimating = false
            }
        }
    }

    // Follows the compass heading while the follow mode is Compass, at most once per second
    private val compassListener = object : Observer<BoussoleStatus?> {
        // Ignored unless the map exists and follow mode is Compass. The camera position starts
        // from the current one, so zoom and tilt are kept; the target comes from the last location
        // when both coordinates exist, and the bearing comes from the heading.
        override fun onChanged(status: BoussoleStatus?) {
            if (mMap != null && mapViewModel.followMode.value == FollowMode.Compass) {
                val builder = CameraPosition.builder(mMap!!.cameraPosition)

                mapViewModel.location.value?.latitude?.let { latitude ->
                    mapViewModel.location.value?.longitude?.let { longitude ->
                        builder.target(LatLng(latitude, longitude))
                    }
                }

                status?.bearing?.let { headingDegrees ->
                    builder.bearing(headingDegrees.toFloat())
                }

                // Example: with the last move at 5000 ms, a reading at 5800 ms is dropped because
                // 800 is not over 1000, while one at 6001 ms animates and records a new time.
                // Readings are also dropped while cameraAnimating is true.
                val currentTime = Date().time

                if (currentTime - lastCameraMoveTime > 1000L) {
                    synchronized (this) {
                        if (!cameraAnimating) {
                            try {
                                mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()))
                                lastCameraMoveTime = Date().time
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    private var _binding: MapFragmentBinding? = null
    val binding get() = _binding!!

    private var markerManager: MarkerManager? = null

    /**
     * Returns true only when the search view had focus, consuming the back press by clearing that
     * focus. With no search view, or one without focus, it returns false so normal back handling
     * proceeds.
     */
    override fun handleBackPressed(): Boolean {
        searchView?.let {
            if (it.hasFocus()) {
                it.clearFocus()

                return true
            }

            return false
        }

        return false
    }

    @ColorInt
    fun legendTextColor(mapStyle: MapStyle): Int {
        context?.let {
            return when (mapStyle) {
                MapStyle.SATELLITE -> ContextCompat.getColor(it, R.color.colorTextLegendInverse)
                MapStyle.HYBRID -> ContextCompat.getColor(it, R.color.colorTextLegendInverse)
                else -> ContextCompat.getColor(it, R.color.colorTextLegend)
            }
        }

        return ZERO
    }

    /**
     * Called from onPause. It stores the camera target and zoom under the currently selected zone
     * id, and saves nothing when the map is not ready or settings have not loaded.
     */
    fun saveCameraPosition() {
        if (mMap != null) {
            sharedViewModel.appSettings.value?.let {
                mapViewModel.saveMapPositionUseCase.moveCamera(
                    it.selectedZoneId,
                    LatLng(mMap!!.cameraPosition.target.latitude, mMap!!.cameraPosition.target.longitude),
                    mMap!!.cameraPosition.zoom
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Required for onCreateOptionsMenu to be called, which is where the search view and the
        // filter and share items are created.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_fragment_map, menu)

        val searchItem = menu.findItem(R.id.item_menu_fragment_map_search)
        searchView = searchItem.actionView as SearchView
        searchView?.let {
            it.queryHint = getString(R.string.search_hint)
            // With the submit button hidden, the keyboard's search action is what triggers
            // onQueryTextSubmit.
            it.isSubmitButtonEnabled = false
            it.isQueryRefinementEnabled = true

            it.setOnQueryTextFocusChangeListener(SearchCloseListener(it, menu, this))
            it.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Submitting picks the first search result by clicking its row. The expression
                    // parses as (count ?: 0) > 0, so a missing adapter counts as empty; if row 0
                    // has not been laid out yet, the holder is null and nothing happens.
                    if (binding.recyclerSearchResults.adapter?.let { adapter -> adapter.itemCount }?: 0 > 0) {
                        val viewHolder = binding.recyclerSearchResults.findViewHolderForAdapterPosition(0)
                        viewHolder?.let { holder -> holder.itemView.performClick() }
                    }

                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Every change, empty text included, goes to searchQueryObservable. That
                    // pipeline drops empty text, so clearing the list here is the only way results
                    // disappear when the box is emptied. The cast relies on onViewCreated having
                    // installed a SearchResultAdapter.
                    newText?.let { search ->
                        searchQueryObservable.onNext(search)

                        if (search.isEmpty()) {
                            with (binding.recyclerSearchResults.adapter as SearchResultAdapter) {
                                items.clear()
                                notifyDataSetChanged()
                            }
                        }
                    }

                    return true
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding lives in _binding between here and onDestroyView, and the binding getter
        // throws outside that window. Using the view's lifecycle owner makes data-bound LiveData
        // stop together with the view.
        _binding = MapFragmentBinding.inflate(inflater, container, false)
        binding.apply {
            this.lifecycleOwner = this@MapFragment.viewLifecycleOwner
            this.mapVM = mapViewModel
            this.sharedVM = sharedViewModel
        }

        return binding.root
    }

    override fun onDestroy() {
        // This uses dispose rather than clear: from now on the CompositeDisposable disposes
        // anything added to it at once, which is acceptable because the fragment is finished.
        disposables.dispose()

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Tears down the map content built in onMapReady and onStart. Each marker set is cleared
        // and clustered again so its rendered markers disappear, and each overlay drops its cached
        // tiles before removal. The map is then cleared and the child SupportMapFragment receives
        // onDestroy.
        pathPolyline?.remove()

        supportsMarkers?.clearItems()
        supportsMarkers?.cluster()
        signalMarkers?.clearItems()
        signalMarkers?.cluster()
        cellMarkers?.clearItems()
        cellMarkers?.cluster()

        supportsOverlay?.let {
            it.clearTileCache()
            it.remove()
            supportsOverlay = null
        }

        dataOverlay?.let {
            it.clearTileCache()
            it.remove()
            dataOverlay = null
        }

        mMap?.clear()

        adBanner?.adView?.destroy()
        adBanner = null

        val map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        map.onDestroy()
        // The Rx streams that touch binding were already cleared in onStop, which runs before
        // this.
        _binding = null
    }

    override fun onLowMemory() {
        // Forwarded to the child map fragment, like the other lifecycle callbacks in this class.
        Logger.log("#### onLowMemory")
        super.onLowMemory()

        val map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        map.onLowMemory()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The map type stays NONE until the style stream in onStart applies the selected MapStyle,
        // so no base map shows before settings arrive. Zoom is limited to the range 5 to 21.
        mMap!!.mapType = GoogleMap.MAP_TYPE_NONE
        mMap!!.setMinZoomPreference(5F)
        mMap!!.setMaxZoomPreference(21F)

        // One MarkerManager is shared by the three cluster managers created below, which lets each
        // of them own its marker collections on the same map.
        markerManager = MarkerManager(mMap!!)
        mMap!!.uiSettings.apply {
            isRotateGesturesEnabled = false
            isMyLocationButtonEnabled = false
            isMapToolbarEnabled = false
        }

        // Enabling the location layer throws SecurityException without location permission. In
        // that case the map shows no location dot and setup continues.
        try {
            mMap!!.isMyLocationEnabled = true
        }
        catch (e: SecurityException) {
            e.printStackTrace()
        }

        // Path color: argb(255, 0, 153, 255) is 0xFF0099FF, and subtracting 0x77000000 gives
        // 0x880099FF, the same blue at alpha 0x88, which is 136 of 255.
        pathPolyline = mMap!!.addPolyline(PolylineOptions().addAll(emptyList()).color(Color.argb(255, 0, 153, 255) - 0x77000000))

        // buildTileUrl runs for each tile request and reads the current supports filter query, so
        // an overlay added after a filter change fetches tiles for the new filter. Example: zoom
        // 12, x 2075, y 1409 gives
        // ws/Tiles/Supports/12/2075/1409/get?size=512&filters=<encoded>&ps=0&nocache=false, with
        // zoom first in the path.
        supportsTileProvider = object : CustomTileProvider(mapViewModel.tileWidth, mapViewModel.tileHeight) {
            override fun buildTileUrl(x: Int, y: Int, zoom: Int): URL {
                val translatedFilters =
                    URLEncoder.encode(sharedViewModel.filtersSupportsQuery.value.toString(), "UTF-8")
                val wsUrl = String.format(ApiSettings.baseUrl + "ws/Tiles/Supports/%d/%d/%d/get?size=%d&filters=%s&ps=%d&nocache=%s",
                    zoom, x, y, 512, translatedFilters, 0, false)

                Logger.log("## ## ## $wsUrl")
                return URI(wsUrl).toURL()
            }
        }

        // Uses the same URL scheme with the data filter query and without the ps parameter. Its
        // overlay is placed at zIndex 999, just under the supports overlay at 1000.
        dataTileProvider = object : CustomTileProvider(mapViewModel.tileWidth, mapViewModel.tileHeight) {
            override fun buildTileUrl(x: Int, y: Int, zoom: Int): URL {
                val translatedFilters = URLEncoder.encode(sharedViewModel.filtersDataQuery.value.toString(), "UTF-8")
                val wsUrl = String.format(ApiSettings.baseUrl + "ws/Tiles/Data/%d/%d/%d/get?size=%d&filters=%s&nocache=%s",
                    zoom, x, y, 512, translatedFilters, false)

                Logger.log("## ## ## $wsUrl")

                return URI(wsUrl).toURL()
            }
        }

        // The supports manager gets its renderer and click handling only in the offline branch of
        // the supports stream; until then it keeps the library defaults.
        supportsMarkers = ClusterManager(activity, mMap!!, markerManager)
        lastBounds = null

        signalMarkers = ClusterManager(activity, mMap!!, markerManager)
        // The signal and cell managers both record the last tapped cluster or item in local
        // variables and return false, so the map still shows the info window. Their adapters then
        // build the window text from that record: the item title, or the cluster size.
        context?.let { context ->
            signalMarkers?.let { manager ->
                manager.renderer = ClusterIconRenderer(context as FragmentContextWrapper, mMap!!, manager)

                var clickedCluster: Cluster<SignalMarkerItem>? = null
                var clickedItem: SignalMarkerItem? = null

                manager.setOnClusterClickListener { cluster ->
                    clickedCluster = cluster
                    false
                }
                manager.setOnClusterItemClickListener { item ->
                    clickedItem = item
                    false
                }
                // Empty info-window click listeners, so tapping an open window does nothing.
                manager.setOnClusterItemInfoWindowClickListener { }
                manager.setOnClusterInfoWindowClickListener { }
                manager.markerCollection.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                    // Returning null from getInfoWindow keeps the default window frame and uses
                    // getInfoContents for its body. When nothing has been recorded yet,
                    // getInfoContents also returns null.
                    override fun getInfoWindow(marker: Marker): View? = null

                    override fun getInfoContents(marker: Marker): View? {
                        val item = clickedItem ?: return null

                        return TextView(requireContext()).apply { text = item.title }
                    }
                })
                manager.clusterMarkerCollection.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                    override fun getInfoWindow(marker: Marker): View? = null

                    override fun getInfoContents(marker: Marker): View? {
                        val cluster = clickedCluster ?: return null

                        return TextView(requireContext()).apply { text = cluster.size.toString() }
                    }
                })
            }
        }

        // Wired the same way as signalMarkers, using AntennaMarkerRenderer for cell items.
        cellMarkers = ClusterManager(activity, mMap!!, markerManager)
        context?.let { context ->
            cellMarkers?.let { manager ->
                manager.renderer = AntennaMarkerRenderer(context as FragmentContextWrapper, mMap!!, manager)

                var clickedCluster: Cluster<CellMarkerItem>? = null
                var clickedItem: CellMarkerItem? = null

                manager.setOnClusterClickListener { cluster ->
                    clickedCluster = cluster
                    false
                }
                manager.setOnClusterItemClickListener { item ->
                    clickedItem = item
                    false
                }
                manager.setOnClusterItemInfoWindowClickListener { }
                manager.setOnClusterInfoWindowClickListener { }
                manager.markerCollection.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                    override fun getInfoWindow(marker: Marker): View? = null

                    override fun getInfoContents(marker: Marker): View? {
                        val item = clickedItem ?: return null

                        return TextView(requireContext()).apply { text = item.title }
                    }
                })
                manager.clusterMarkerCollection.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                    override fun getInfoWindow(marker: Marker): View? = null

                    override fun getInfoContents(marker: Marker): View? {
                        val cluster = clickedCluster ?: return null

                        return TextView(requireContext()).apply { text = cluster.size.toString() }
                    }
                })
            }
        }

        mMap!!.setOnMapClickListener {
            // Any map tap or camera gesture first removes focus from the search box.
            searchView?.clearFocus()
            // A tap asks for the supports at that point (online tile layer); ShowResultsAction opens them
            mapZoomObservable.onNext(Pair(mMap!!.cameraPosition.zoom.toInt(), it))
        }

        mMap!!.setOnCameraMoveStartedListener {
            searchView?.clearFocus()
        }

        // The listener is handed the fragment itself; the public @JvmField members are what such
        // outside helpers can reach.
        mMap!!.setOnCameraIdleListener(CameraIdleListener(this))
        Logger.log("mMapInitObservable -> true")

        // Emitted last, after the providers and managers exist, because the onStart streams
        // dereference mMap and both tile providers with !! as soon as this value completes their
        // combineLatest.
        mapInitObservable.onNext(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The filters item navigates to the filter screen, and the share item posts
        // ShareRequested, which the viewEvent observer handles. Returning super's result leaves
        // the decision about consumption to the base class.
        when (item.itemId) {
            R.id.item_menu_fragment_map_filters -> {
                findNavController().navigate(MapFragmentDirections.actionMapFragmentToFilterFragment())
            }
            R.id.item_menu_fragment_map_share -> mapViewModel.viewEvent.value = Event(MapFragmentViewModelState.ShareRequested)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        // Pauses the banner and the child map fragment, then saves the camera so the last viewed
        // position survives leaving the screen.
        adBanner?.adView?.pause()
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).onPause()
        saveCameraPosition()
    }

    override fun onResume() {
        super.onResume()

        // Mirrors onPause for the banner and the child map fragment.
        adBanner?.adView?.resume()
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Lets the child map fragment write its own state into this fragment's bundle.
        val map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        map.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // The child map is started before the streams are built. The streams are rebuilt on every
        // onStart because onStop clears them, and the BehaviorSubjects replay their current
        // values, so layers, style and legend are redrawn right after subscribing once the map is
        // ready.
        val map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        map.onStart()

        // Supports layer: clustered markers when offline, server tiles otherwise
        disposables.add(
            Observables.combineLatest(mapInitObservable, configObservable, appSettingsObservable, filtersSupportsObservable) { _, _, _, _ -> }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // combineLatest waits for map readiness, config, settings and the supports
                    // filter query, then fires on any change. The combiner discards those values,
                    // and this block reads the LiveData directly. When offline, the tile overlay
                    // is removed and the cluster manager gets a renderer colored per operator.
                    if (sharedViewModel.offline.value == true) {
                        supportsOverlay?.clearTileCache()
                        supportsOverlay?.remove()

                        // Maps operator id to color across all zones. With associate, a later
                        // operator with the same id overwrites an earlier one, and a missing
                        // config yields an empty map.
                        context?.let { context ->
                            val operatorColors = sharedViewModel.config.value?.serverParams?.zones
                                ?.map { zone -> zone.operators }
                                ?.flatten()
                                ?.associate { operator -> operator.id to operator.color }
                                ?: LinkedHashMap()

                            supportsMarkers?.let { manager ->
                                val showAzimuts = sharedViewModel.appSettings.value?.showSupportsAzimuts == true

                                // The renderer is replaced on every emission, so it always uses
                                // the azimuth setting and operator colors currently in force.
                                manager.renderer = SectorClusterRenderer(context as FragmentContextWrapper, mMap!!, manager, operatorColors, showAzimuts)
                                // A cluster tap zooms one level in around the cluster, for example
                                // from zoom 12.3 to 13.3, and returns true to skip the default
                                // handling. An item tap centers on the item and returns false, so
                                // the default behavior also runs.
                                manager.setOnClusterClickListener { cluster ->
                                    mMap?.animateCamera(
                                        CameraUpdateFactory.newLatLngZoom(cluster.position, (mMap?.cameraPosition?.zoom ?: 0F) + 1F)
                                    )
                                    true
                                }
                                manager.setOnClusterItemClickListener { item ->
                                    mMap?.animateCamera(CameraUpdateFactory.newLatLng(item.position))
                                    false
                                }
                            }
                        }

                        lastBounds = null
                    } else {
                        // When online, the offline markers are emptied, the old overlay is
                        // dropped, and a fresh overlay is added if supports are shown. Adding a
                        // fresh overlay is what makes the provider build URLs with the new filter.
                        supportsMarkers?.clearItems()
                        supportsMarkers?.cluster()

                        sharedViewModel.appSettings.value?.let { settings ->
                            supportsOverlay?.clearTileCache()
                            supportsOverlay?.remove()

                            if (settings.showSupports) {
                                supportsOverlay = mMap!!.addTileOverlay(
                                    TileOverlayOptions().tileProvider(supportsTileProvider!!).zIndex(1000F)
                                )
                            }
                        }
                    }
                }
        )

        // Data layer: server tiles, online only
        disposables.add(
            Observables.combineLatest(mapInitObservable, configObservable, appSettingsObservable, filtersDataObservable) { _, _, _, _ -> }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Takes the same inputs with the data filter query. When offline it only
                    // removes the overlay; when online it adds a fresh one if data is shown, as in
                    // the supports stream.
                    if (sharedViewModel.offline.value == true) {
                        dataOverlay?.clearTileCache()
                        dataOverlay?.remove()
                    } else {
                        sharedViewModel.appSettings.value?.let { settings ->
                            dataOverlay?.clearTileCache()
                            dataOverlay?.remove()

                            if (settings.showData) {
                                dataOverlay = mMap!!.addTileOverlay(
                                    TileOverlayOptions().tileProvider(dataTileProvider!!).zIndex(999F)
                                )
                            }
                        }
                    }
                }
        )

        // Map style, zone, legend and last session markers
        disposables.add(
            Observables.combineLatest(mapInitObservable, configObservable, appSettingsObservable) { _, config, settings -> Pair(config, settings) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (config, settings) ->
                    when (settings.selectedMapStyle) {
                        // Fires on any change of map readiness, config or settings, and rebuilds
                        // style, zone position, legend and last-session subscriptions from the
                        // pair. NORMAL also loads the raw JSON style; if that resource is missing,
                        // the plain normal map remains.
                        MapStyle.SATELLITE -> mMap!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
                        MapStyle.HYBRID -> mMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
                        MapStyle.NORMAL -> {
                            context?.let { context ->
                                try {
                                    mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
                                    mMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style))
                                } catch (e: Resources.NotFoundException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        MapStyle.TERRAIN -> mMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
                        MapStyle.NONE -> mMap!!.mapType = GoogleMap.MAP_TYPE_NONE
                        else -> {}
                    }

                    Logger.log("zones: ${config.serverParams?.zones}")

                    try {
                        // The selected zone id is used as a list index. An id past the end throws
                        // IndexOutOfBoundsException, which is swallowed so the camera stays where
                        // it is; otherwise mapPosition is set and its observer moves the camera.
                        config.serverParams?.zones?.get(settings.selectedZoneId)?.let { zone ->
                            mapViewModel.mapPosition.value = mapViewModel.zonePositionMapper.zoneValues(zone)
                        }
                    } catch (e: IndexOutOfBoundsException) {
                    }

                    // The legend is rebuilt from scratch on every emission, so the old rows must
                    // be removed first.
                    binding.layoutLegend.removeAllViews()

                    if (settings.showSupports || settings.showData) {
                        val layout = LinearLayout(context)

                        layout.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        layout.orientation = LinearLayout.HORIZONTAL
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).setMargins(10, 10, 10, 10)

                        // Both filter id lists default to empty, and a techno type appears only if
                        // its ids intersect one of them. Example: supports filter ids [1, 2], data
                        // filter ids [], and type 4G with ids [3, 4] in both config lists give two
                        // empty intersections, so 4G is skipped.
                        val supportsTechnoIds = sharedViewModel.filtersSupports.value?.te?.map { techno -> techno.id } ?: ArrayList()
                        val dataTechnoIds = sharedViewModel.filtersData.value?.te?.map { techno -> techno.id } ?: ArrayList()
                        val technoTypes = config.serverParams?.getTechnoTypes() ?: ArrayList()

                        for (technoType in technoTypes) {
                            val supportsTechnos = config.serverParams?.supportsTechnos
                                ?.filter { it.type == technoType }
                                ?.flatMap { it.technos }
                                ?.map { it.id }
                                ?: emptyList()
                            val dataTechnos = config.serverParams?.dataTechnos
                                ?.filter { it.type == technoType }
                                ?.flatMap { it.technos }
                                ?.map { it.id }
                                ?: emptyList()

                            // Only show the technologies selected in at least one of the filters
                            if (supportsTechnoIds.intersect(supportsTechnos).isEmpty() &&
                                dataTechnoIds.intersect(dataTechnos).isEmpty()) {
                                continue
                            }

                            // Types other than the five listed map to resource 0. For those,
                            // no icon is shown.
                            val icon = when (technoType) {
                                "2G" -> R.drawable.ic_signal_2g
                                "3G" -> R.drawable.ic_signal_3g
                                "4G" -> R.drawable.ic_signal_4g
                                "5G" -> R.drawable.ic_signal_5g
                                "FH" -> R.drawable.ic_transmission_tower
                                else -> 0
                            }
                            if (icon == 0) continue

                            // Icons are tinted with legendTextColor so they stay readable over
                            // satellite imagery.
                            val view = ImageView(context)
                            view.setImageDrawable(ContextCompat.getDrawable(view.context, icon))
                            view.imageTintList = ColorStateList.valueOf(legendTextColor(settings.selectedMapStyle))
                            layout.addView(view)
                        }

                        binding.layoutLegend.addView(layout)
                    }

                    // Operators row: the zone is looked up by index as above. The filter's
                    // operator entries are flattened and de-duplicated before populateOperators
                    // lays them out, and nothing is added until the supports filter has loaded.
                    if (settings.showSupports) {
                        sharedViewModel.appSettings.value?.let { appSettings ->
                            val selectedZoneId = appSettings.selectedZoneId

                            try {
                                sharedViewModel.config.value?.serverParams?.zones?.get(selectedZoneId)?.let { zone ->
                                    sharedViewModel.filtersSupports.value?.op?.let { operatorsFilter ->
                                        val layout = LinearLayout(context)

                                        populateOperators(
                                            layout,
                                            zone.operators,
                                            operatorsFilter.flatMap { operator -> operator.n }.distinct()
                                        )
                                        binding.layoutLegend.addView(layout)
                                    }
                                }
                            } catch (e: IndexOutOfBoundsException) {
                            }
                        }
                    }

                    // Data row: a minimum label, a 300 by 20 pixel gradient, then a maximum label,
                    // with both labels chosen by the selected filter data type. The when covers
                    // all three FilterDataType values, and both labels share one LayoutParams with
                    // 5-pixel margins.
                    if (settings.showData) {
                        val layout = LinearLayout(context)

                        layout.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        layout.orientation = LinearLayout.HORIZONTAL
                        layout.gravity = Gravity.CENTER_VERTICAL

                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )

                        params.setMargins(5, 5, 5, 5)

                        val minText = TextView(context)

                        minText.setPadding(0, 0, 10, 0)
                        minText.text = when (settings.selectedFilterDataType) {
                            FilterDataType.ASU -> getString(R.string.legend_asu_min)
                            FilterDataType.BARS -> getString(R.string.legend_bars_min)
                            FilterDataType.NETWORK -> getString(R.string.legend_network_min)
                        }
                        minText.layoutParams = params
                        minText.setTypeface(null, Typeface.BOLD)
                        minText.setTextColor(legendTextColor(settings.selectedMapStyle))
                        layout.addView(minText)

                        val gradient = ImageView(context)

                        gradient.setPadding(0, 0, 0, 0)
                        gradient.setBackgroundResource(R.drawable.gradient)
                        gradient.layoutParams = LinearLayout.LayoutParams(300, 20)
                        layout.addView(gradient)

                        val maxText = TextView(context)

                        maxText.setPadding(10, 0, 0, 0)
                        maxText.text = when (settings.selectedFilterDataType) {
                            FilterDataType.ASU -> getString(R.string.legend_asu_max)
                            FilterDataType.BARS -> getString(R.string.legend_bars_max)
                            FilterDataType.NETWORK -> getString(R.string.legend_network_max)
                        }
                        maxText.layoutParams = params
                        maxText.setTypeface(null, Typeface.BOLD)
                        maxText.setTextColor(legendTextColor(settings.selectedMapStyle))
                        layout.addView(maxText)

                        binding.layoutLegend.addView(layout)
                    }

                    // Last-session layers load when recording is on or last-session data is
                    // enabled; signal and cell markers also need their own settings. These
                    // subscriptions go into the view model's disposables, so onStop's clear does
                    // not stop them, and each result is posted as a viewEvent.
                    if ((activity as? MainActivity)?.mainViewModel?.recording?.value == true || settings.showLastSessionData) {
                        val model = mapViewModel

                        model.disposables.add(
                            model.getPathMarkersUseCase.observeMarkers()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    { markers -> model.viewEvent.value = Event(MapFragmentViewModelState.RefreshPathMarker(markers)) },
                                    { error -> error.printStackTrace() }
                                )
                        )

                        if (settings.showLastSessionSignalData) {
                            val signalModel = mapViewModel

                            signalModel.disposables.add(
                                signalModel.getSignalStrengthMarkersUseCase.execute()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        { markers -> signalModel.viewEvent.value = Event(MapFragmentViewModelState.RefreshSignalStrengthMarker(markers)) },
                                        { error -> error.printStackTrace() }
                                    )
                            )
                        }

                        if (settings.showLastSessionCellData) {
                            val cellModel = mapViewModel

                            cellModel.disposables.add(
                                cellModel.getCellMarkersUseCase.observeMarkers()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        { markers -> cellModel.viewEvent.value = Event(MapFragmentViewModelState.RefreshCellMarker(markers)) },
                                        { error -> error.printStackTrace() }
                                    )
                            )
                        }
                    }
                }
        )

        // Offline supports around the camera position
        disposables.add(
            mapZoomObservable
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (zoom, latLng) ->
                    val supports = sharedViewModel.filtersSupports.value

                    // throttleFirst keeps the first tap in each 500 ms window.
                    // distinctUntilChanged then drops a tap equal to the previous one, meaning the
                    // same truncated zoom and point, where a zoom of 14.7 was already sent as 14.
                    // Nothing is fetched until the supports filter has loaded.
                    if (supports != null) {
                        val model = mapViewModel
                        // An unknown offline state is treated as offline.
                        val offline = sharedViewModel.offline.value ?: true
                        val longitude = latLng.longitude
                        val latitude = latLng.latitude

                        // isLoading stays true from subscription until success or error. The ids
                        // go to ShowResultsAction, while an error becomes OfflineSupportsError,
                        // which empties the offline markers and shows the message.
                        model.disposables.add(
                            model.getSupportsUseCase.execute(offline, zoom, longitude, latitude, supports)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe { model.isLoading.value = true }
                                .doFinally { model.isLoading.value = false }
                                .subscribe(
                                    { ids -> ShowResultsAction(model, latitude, longitude).invoke(ids) },
                                    { error -> model.viewEvent.value = Event(MapFragmentViewModelState.OfflineSupportsError(error.message.orEmpty())) }
                                )
                        )
                    }
                }
        )

        // Search
        disposables.add(
            searchQueryObservable
                .debounce(500, TimeUnit.MILLISECONDS)
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { query ->
                    val model = mapViewModel
                    // debounce waits 500 ms after the last keystroke; the text is then trimmed,
                    // empty text dropped and repeats skipped, so typing " Lyon" and then "Lyon "
                    // searches only once. An unknown offline state counts as offline. Results
                    // replace the list adapter, and errors show a Snackbar.
                    val offline = sharedViewModel.offline.value ?: true

                    Logger.log("onSearch: $query")
                    model.disposables.add(
                        model.searchUseCase.execute(query, offline)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { results -> model.viewEvent.value = Event(MapFragmentViewModelState.SearchResultsLoaded(results)) },
                                { error -> model.viewEvent.value = Event(MapFragmentViewModelState.Failure(error.message.orEmpty())) }
                            )
                    )
                }
        )
    }

    override fun onStop() {
        // Uses clear rather than dispose, so the next onStart can add new subscriptions to the
        // same CompositeDisposable. The child map fragment is stopped afterwards.
        disposables.clear()

        val map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        map.onStop()

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bridges LiveData into the Rx subjects that onStart reads. These observers live as long
        // as the view, while the subjects outlive it and keep their last values.
        sharedViewModel.config.observe(viewLifecycleOwner) { config ->
            Logger.log("mConfigInitObservable -> true")
            configObservable.onNext(config)
        }
        sharedViewModel.appSettings.observe(viewLifecycleOwner) { appSettings ->
            Logger.log("mAppSettingsInitObservable -> true")
            appSettingsObservable.onNext(appSettings)
        }
        // A new offline database invalidates both caches; new session data invalidates only the
        // data cache.
        sharedViewModel.offlineDatabaseUpdated.observe(viewLifecycleOwner) {
            with (mapViewModel) {
                supportsCache.clear()
                dataCache.clear()
            }
        }
        sharedViewModel.sessionDataUpdated.observe(viewLifecycleOwner) {
            mapViewModel.dataCache.clear()
        }
        sharedViewModel.filtersSupportsQuery.observe(viewLifecycleOwner) {
            Logger.log("mFiltersSupportsInitObservable -> true")
            filtersSupportsObservable.onNext(it)
        }
        sharedViewModel.filtersDataQuery.observe(viewLifecycleOwner) {
            Logger.log("mFiltersDataInitObservable -> true")
            filtersDataObservable.onNext(it)
        }
        sharedViewModel.adsConsent.observe(viewLifecycleOwner) { consent ->
            Logger.log("adsConsentListener -> $consent")

            // Example: the first consent creates the holder, and a later emission with the same
            // personalized flag does nothing. Flipping the flag destroys the old AdView and builds
            // a new holder and a new ad request.
            val banner = adBanner

            // The banner is (re)built only when the consent changes
            if (banner == null || banner.personalizedAds != consent.personalized) {
                // the replaced banner's AdView goes with it
                banner?.adView?.destroy()
                adBanner = BannerAdHolder(binding.frameAdView, getString(R.string.banner_ad_id), consent.personalized)

                adBanner?.let { holder ->
                    holder.adView?.destroy()
                    // The holder's adView is replaced by a fresh AdView that uses the holder's ad
                    // unit id.
                    holder.adView = AdView(holder.container.context).apply { adUnitId = holder.adUnitId }

                    holder.adView?.let { adView ->
                        val displayMetrics = Resources.getSystem().displayMetrics
                        val density = displayMetrics.density
                        val adWidth = (displayMetrics.widthPixels / density).toInt()

                        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(holder.view.context, adWidth))
                    }

                    holder.adView?.let { adView ->
                        val request = if (holder.personalizedAds) {
                            AdRequest.Builder().build()
                        } else {
                            val extras = Bundle()

                            extras.putString("npa", "1")
                            AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
                        }

                        adView.loadAd(request)
                    }

                    // The container is emptied before the new AdView is added, so any earlier
                    // banner leaves the layout.
                    holder.container.removeAllViews()
                    holder.container.addView(holder.adView)
                }
            }
        }

        (activity as? MainActivity)?.mainViewModel?.recording?.observe(viewLifecycleOwner) {
            // A null recording value is ignored. true starts the blink animation and shows the
            // icon; false hides it and stops the animation.
            with (binding) {
                if (it == true) {
                    imageRecording.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.blink
                        )
                    )
                    imageRecording.visibility = View.VISIBLE
                } else if (it == false) {
                    imageRecording.visibility = View.INVISIBLE
                    imageRecording.clearAnimation()
                }
            }
        }

        // The share menu item's snapshot is shared as a picture
        mapViewModel.mapSnapshot.observe(viewLifecycleOwner, EventObserver { bitmap ->
            shareScreenshotUseCase.execute(bitmap, "map", getString(R.string.share_title), getString(R.string.share_subject), getString(R.string.share_text))
        })

        // Every view-model result and command arrives here wrapped in Event, and EventObserver
        // hands over its content.
        mapViewModel.viewEvent.observe(viewLifecycleOwner, EventObserver<MapFragmentViewModelState> { state ->
            when (state) {
                is MapFragmentViewModelState.FollowModeChanged -> {
                    // Each follow-mode change shows a toast for the new mode. None and Standard
                    // also animate under cameraAnimating with cameraCallback: None turns the map
                    // north-up in place, and Standard recenters on the last location if both
                    // coordinates are known.
                    when (mapViewModel.followMode.value) {
                        FollowMode.None -> {
                            Toast.makeText(activity, R.string.map_follow_none, Toast.LENGTH_SHORT).show()

                            if (mMap != null) {
                                synchronized(this) {
                                    cameraAnimating = true

                                    val map = mMap!!

                                    map.animateCamera(
                                        CameraUpdateFactory.newCameraPosition(
                                            CameraPosition.builder(map.cameraPosition).bearing(0F).build()
                                        ),
                                        cameraCallback
                                    )
                                }
                            }
                        }
                        FollowMode.Standard -> {
                            Toast.makeText(activity, R.string.map_follow_standard, Toast.LENGTH_SHORT).show()

                            if (mMap != null && mapViewModel.location.value != null) {
                                if (mapViewModel.location.value?.latitude != null && mapViewModel.location.value?.longitude != null) {
                                    synchronized(this) {
                                        cameraAnimating = true

                                        val map = mMap!!
                                        val latitude = mapViewModel.location.value?.latitude!!
                                        val longitude = mapViewModel.location.value?.longitude!!

                                        map.animateCamera(
                                            CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)),
                                            cameraCallback
                                        )
                                    }
                                }
                            }
                        }
                        FollowMode.Gps -> Toast.makeText(activity, R.string.map_follow_gps, Toast.LENGTH_SHORT).show()
                        FollowMode.Compass -> Toast.makeText(activity, R.string.map_follow_compass, Toast.LENGTH_SHORT).show()
                        else -> {}
                    }
                }
                is MapFragmentViewModelState.FollowModeReset -> {
                    Logger.log("###### OnResetMapFollowMode")

                    // A reset turns the camera north-up without moving it, under the same
                    // cameraAnimating guard.
                    if (mMap != null) {
                        synchronized(this) {
                            cameraAnimating = true

                            val map = mMap!!
                            val builder = CameraPosition.builder(map.cameraPosition)

                            builder.bearing(0F)
                            map.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()), cameraCallback)
                        }
                    }
                }
                is MapFragmentViewModelState.ShareRequested -> {
                    // The share menu item posts ShareRequested, and the snapshot bitmap is handed to the
                    // view model.
                    mMap?.snapshot { bitmap -> mapViewModel.onMapSnapshot(bitmap) }
                }
                is MapFragmentViewModelState.UpdateOfflineSupports -> {
                    Logger.log("OnUpdateOfflineSupports ${state.supports}")

                    // Markers are replaced, not merged; cluster() has to run after the items
                    // change so the rendered markers update.
                    supportsMarkers?.clearItems()
                    offlineSupportsEmpty = state.supports.isEmpty()
                    supportsMarkers?.addItems(state.supports.map { SupportMarkerItem(it) })
                    supportsMarkers?.cluster()
                }
                is MapFragmentViewModelState.OfflineSupportsError -> {
                    supportsMarkers?.clearItems()
                    offlineSupportsEmpty = true
                    supportsMarkers?.cluster()

                    Toast.makeText(activity, state.message, Toast.LENGTH_SHORT).show()
                }
                is MapFragmentViewModelState.RefreshPathMarker -> {
                    Logger.log("####5 OnRefreshPathMarker ${state.markers}")

                    // The whole polyline is replaced by the recorded points, in the order
                    // received.
                    pathPolyline?.let { polyline ->
                        polyline.points = state.markers.map { marker -> LatLng(marker.lat, marker.lon) }
                    }
                }
                is MapFragmentViewModelState.RefreshSignalStrengthMarker -> {
                    Logger.log("####5 OnRefreshSignalStrengthMarker ${state.markers}")

                    // Each marker row becomes an ItemSignalStrength at its coordinates, and the
                    // old items are cleared first.
                    signalMarkers?.clearItems()
                    signalMarkers?.addItems(
                        state.markers.map { marker ->
                            SignalMarkerItem(
                                ItemSignalStrength(
                                    LatLng(marker.lat, marker.lon),
                                    marker.asu,
                                    marker.networkType,
                                    marker.cellNetworkType
                                )
                            )
                        }
                    )
                    signalMarkers?.cluster()
                }
                is MapFragmentViewModelState.RefreshCellMarker -> {
                    Logger.log("####5 OnRefreshCellMarker ${state.markers}")

                    // Each row becomes an ItemCell carrying its cell identifiers and network type,
                    // again replacing the previous items.
                    cellMarkers?.clearItems()
                    cellMarkers?.addItems(
                        state.markers.map { marker ->
                            CellMarkerItem(
                                ItemCell(
                                    LatLng(marker.lat, marker.lon),
                                    marker.cid,
                                    marker.lac,
                                    marker.mcc,
                                    marker.mnc,
                                    marker.cellNetworkType
                                )
                            )
                        }
                    )
                    cellMarkers?.cluster()
                }
                is MapFragmentViewModelState.OpenSupport -> {
                    // Coordinates are converted to Float for the bundle. The title joins the ids
                    // with the default ", " separator, so [12, 34] gives "12, 34". navigate throws
                    // IllegalArgumentException when the action is not valid from the current
                    // destination, for example after the map screen has been left, and that case
                    // is ignored.
                    try {
                        val navController = findNavController()
                        val latitude = state.latitude.toFloat()
                        val longitude = state.longitude.toFloat()
                        val supportsIds = state.supportIds.toLongArray()
                        val title = state.supportIds.joinToString { it.toString() }
                        val bundle = Bundle()

                        bundle.putFloat("latitude", latitude)
                        bundle.putFloat("longitude", longitude)
                        bundle.putLongArray("listSupportsIds", supportsIds)
                        bundle.putString("title", title)
                        navController.navigate(R.id.action_mapFragment_to_supportFragment, bundle, null)
                    } catch (e: IllegalArgumentException) {
                    }
                }
                is MapFragmentViewModelState.SearchResultsLoaded -> {
                    // A new adapter is built for each result set, and each item carries a
                    // MoveToSearchResult bound to this fragment.
                    with (binding.recyclerSearchResults) {
                        adapter = SearchResultAdapter(
                            ArrayList(state.results.map { SearchResultItem(it, MoveToSearchResult(this@MapFragment)) })
                        )
                    }
                }
                is MapFragmentViewModelState.Failure -> Snackbar.make(
                    binding.layoutMap,
                    state.message,
                    Snackbar.LENGTH_LONG
                ).show()
                else -> {
                    // Do nothing
                }
            }
        })

        // Starts from the current camera position so zoom and tilt are kept. The target follows
        // the location in every mode except None. For the bearing, Gps uses the fix's bearing only
        // when it is above 0, Compass leaves it to compassListener, and the other modes reset it
        // to north. The move is skipped while a reset animation runs.
        mapViewModel.location.observe(viewLifecycleOwner) { position ->
            if (mMap != null) {
                val builder = CameraPosition.builder(mMap!!.cameraPosition)

                if (mapViewModel.followMode.value != FollowMode.None) {
                    position.latitude?.let { latitude ->
                        position.longitude?.let { longitude ->
                            builder.target(LatLng(latitude, longitude))
                        }
                    }
                }

                when (mapViewModel.followMode.value) {
                    FollowMode.Gps -> {
                        position.bearing?.let { bearing ->
                            if (bearing.toFloat() > 0F) {
                                builder.bearing(bearing.toFloat())
                            }
                        }
                    }
                    FollowMode.Compass -> {}
                    else -> builder.bearing(0F)
                }

                synchronized (this) {
                    if (!cameraAnimating) {
                        mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()))
                    }
                }
            }
        }

        // Updates the follow button's tint and icon for the mode. When not recording,
        // keep-screen-on is cleared for None and set for the other modes; while recording, or when
        // the recording state is unknown, the flag is left alone.
        mapViewModel.followMode.observe(viewLifecycleOwner) { followMode ->
            Logger.log("followMode observer -> $followMode")

            when (followMode) {
                FollowMode.None -> {
                    context?.let {
                        with (binding) {
                            fabFollowMode.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(it, R.color.colorFloatingActionButtonIcon))
                            fabFollowMode.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_crosshairs_gps))
                        }
                    }

                    if ((activity as? MainActivity)?.mainViewModel?.recording?.value == false) {
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }
                FollowMode.Standard -> {
                    context?.let {
                        with (binding) {
                            fabFollowMode.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(it, R.color.colorFloatingActionButtonIconSelected))
                            fabFollowMode.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_crosshairs_gps))
                        }
                    }

                    if ((activity as? MainActivity)?.mainViewModel?.recording?.value == false) {
                        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }
                FollowMode.Gps -> {
                    context?.let {
                        with (binding) {
                            fabFollowMode.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(it, R.color.colorFloatingActionButtonIconSelected))
                            fabFollowMode.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_near_me))
                        }
                    }

                    if ((activity as? MainActivity)?.mainViewModel?.recording?.value == false) {
                        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }
                FollowMode.Compass -> {
                    context?.let {
                        with (binding) {
                            fabFollowMode.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(it, R.color.colorFloatingActionButtonIconSelected))
                            fabFollowMode.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_compass))
                        }
                    }

                    if ((activity as? MainActivity)?.mainViewModel?.recording?.value == false) {
                        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }
                else -> {}
            }

            // The compass observer is attached only in Compass mode, and LiveData accepts
            // attaching the same instance again with the same owner. Leaving the mode removes
            // every compass observer registered for this view's owner.
            if (followMode == FollowMode.Compass) {
                mapViewModel.compass.observe(viewLifecycleOwner, compassListener)
            }
            else {
                mapViewModel.compass.removeObservers(viewLifecycleOwner)
            }
        }

        // Moves without animation to the pair's position, at the zoom held in its second element.
        // Before onMapReady, mMap is null and the move is skipped.
        mapViewModel.mapPosition.observe(viewLifecycleOwner) {
            Logger.log("mapPosition observer -> $it")
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it.first, it.second.toFloat()))
        }

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).onCreate(savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        // The child map fragment received onCreate and getMapAsync just above, so onMapReady
        // arrives later. The search list starts with an empty SearchResultAdapter, which the cast
        // in onQueryTextChange depends on.
        with (binding) {
            fabFollowMode.setOnClickListener(FollowModeClickListener(this@MapFragment))
            with (recyclerSearchResults) {
                layoutManager = GridLayoutManager(context, 1)
                adapter = SearchResultAdapter(arrayListOf())
            }
        }
    }
}
