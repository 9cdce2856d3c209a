/*
 * Shows a satellite map zoomed on a tapped position, with one clustered marker summarizing the
 * supports loaded for the argument ids, and under it a list of support cards that each hold
 * station cards bound to the view models. Each readiness source (map, config, settings, loaded
 * supports, display, ads) pushes true into its own BehaviorSubject. In onStart, combineLatest
 * rebuilds the marker and cards once map, config, settings and supports are all true, then raises
 * isSupportDisplayedOk. That flag, combined with ad consent, loads native ads into the ad cards
 * found in the built tree. Menu items send events through the view model's errorState, which
 * onViewCreated dispatches to itinerary, street view, share, clipboard or snackbar actions.
 * Subscriptions are added in onStart and cleared in onStop; the map is requested in onResume and
 * cleared in onPause.
 */
package tool.android.reseauxmobiles.presentation.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.view.iterator
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import androidx.core.view.drawToBitmap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.clustering.ClusterManager

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

import io.reactivex.subjects.BehaviorSubject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.google.maps.android.collections.MarkerManager
import io.reactivex.rxkotlin.Observables

import java.util.Stack

import javax.inject.Inject

import tool.android.module.data.domain.model.ui.ItemSupport
import tool.android.reseauxmobiles.BR
import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.SharedViewModel

import app.ads.NativeAdManager
import app.storage.CopyToClipboardUseCase
import app.map2.SectorClusterRenderer
import app.map2.SupportMarkerItem
import app.cellinfo.databinding.SwipeRefreshHolder
import event.Event
import event.EventObserver
import app.log.Logger
import navigation.OpenItineraireUseCase
import navigation.OpenStreetViewUseCase
import screen.SupportFragmentArgs
import screen.ViewModelFactory
import share.ShareScreenshotUseCase
import app.viewmodel.SavedStateViewModelFactory

/**
 * Fragment "Support mobile".
 *
 * - Affiche un cluster de l'antenne avec la fiche "support" associée
 */
@AndroidEntryPoint
class SupportFragment : app.di.InjectedFragment(), OnMapReadyCallback {

    /**
     * The component is cast to support.SupportFragmentInjector, so a component of any other type
     * throws ClassCastException here.
     */
    override fun inject(component: Any) = (component as support.SupportFragmentInjector).inject(this)

    /**
     * ViewModels
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Map infos
     */
    private lateinit var mMap: GoogleMap
    /**
     * Recreated in every onMapReady call, so each map-ready cycle gets a fresh manager bound to
     * the current map.
     */
    private lateinit var mClusterManagerSupport: ClusterManager<SupportMarkerItem>
    /**
     * Holds at most one item, because the display pass clears it before adding the single marker
     * built from all supports.
     */
    private lateinit var mClusterItemSupport: ArrayList<SupportMarkerItem>

    /**
     * Filled from the fragment arguments in onViewCreated and stays null without arguments, in
     * which case swipe-to-refresh loads an empty id list.
     */
    private var supportIds: List<Long>? = null
    /**
     * Only onViewCreated sets this, from the arguments, and onMapReady reads it for the first
     * camera move, so it must be set before the map becomes ready.
     */
    private lateinit var mClickLocation: LatLng

    /**
     * Native ads
     */
    private val nativeAds = Stack<NativeAdManager>()

    /**
     * Use cases
     */
    @Inject
    lateinit var openGenericItineraireUseCase: OpenItineraireUseCase

    /**
     * Run for Position events, which the street view menu item raises.
     */
    @Inject
    lateinit var openMapsStreetViewUseCase: OpenStreetViewUseCase

    /**
     * Run for Empty events, which the share menu item raises, with a bitmap of the supports
     * container.
     */
    @Inject
    lateinit var shareScreenshotUseCase: ShareScreenshotUseCase

    /**
     * Run for ErrorMessage events, followed by a short toast.
     */
    @Inject
    lateinit var copyToClipboardUseCase: CopyToClipboardUseCase

    /**
     * View model factory
     */
    @Inject
    lateinit var supportFragmentViewModelFactory: ViewModelFactory

    /**
     * UI binding
     */
    private var binding: SwipeRefreshHolder? = null

    /**
     * View models
     */
    private val supportViewModel: SupportFragmentViewModel by viewModels {
        // Stays null when the fragment has no arguments, so the factory then receives no default
        // state.
        var bundle: Bundle? = null

        arguments?.let {
            val support = SupportFragmentArgs.fromBundle(it)

            bundle = Bundle().apply {
                // Only the support id list is forwarded to the view model's state; latitude and
                // longitude from the same arguments are read separately in onViewCreated.
                putLongArray("listSupportsIds", support.listSupportsIds)
            }
        }

        // This lambda runs on the first access to supportViewModel, so the bundle reflects the
        // arguments present at that moment.
        SavedStateViewModelFactory(supportFragmentViewModelFactory, this, bundle)
    }

    /**
     * Companion
     */
    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * RxJava
     */
    private var disposables = CompositeDisposable()
    /**
     * BehaviorSubject replays its latest value to each new subscriber, so flags raised before
     * onStart subscribes, or before a stop and restart, still reach combineLatest.
     */
    private var isMapInitOk = BehaviorSubject.create<Boolean>()
    /**
     * Set by every emission of the shared config trigger.
     */
    private var isConfigInitOk = BehaviorSubject.create<Boolean>()
    /**
     * Set by every emission of the shared app settings trigger.
     */
    private var isSettingsInitOk = BehaviorSubject.create<Boolean>()
    /**
     * The only flag that can receive false, from the consent status canRequestAds value.
     */
    private var isAdsInitOk = BehaviorSubject.create<Boolean>()
    /**
     * Raised on every supports emission, including an empty list.
     */
    private var isSupportLoadedOk = BehaviorSubject.create<Boolean>()
    /**
     * Raised at the end of each display pass and combined with ad consent to trigger native ad
     * loading.
     */
    private var isSupportDisplayedOk = BehaviorSubject.create<Boolean>()

    /**
     * Init
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required so the framework calls onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Inflate menu
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_fragment_support, menu)
    }

    /**
     * The binding stays in a nullable field until onDestroyView, and every `binding!!` elsewhere
     * assumes the view still exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment and bind views
        binding = SwipeRefreshHolder.inflate(inflater, container, false)

        // Return view
        return binding!!.root
    }

    /**
     * On destroy
     *
     * @see androidx.fragment.app.Fragment.onDestroy
     */
    override fun onDestroy() {
        // dispose, unlike clear in onStop, leaves the composite rejecting later additions, which
        // is acceptable only once the fragment itself is destroyed.
        disposables.dispose()

        // Pops and destroys every loaded native ad so none outlives the fragment; the ad
        // subscription runs the same loop before each reload.
        while (nativeAds.isNotEmpty()) {
            val nativeAd = nativeAds.pop().nativeAd
            nativeAd?.destroy()
        }

        super.onDestroy()
    }

    /**
     * On destroy view
     *
     * @see androidx.fragment.app.Fragment.onDestroyView
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Dropped so the destroyed view hierarchy is not retained; code that runs after this must
        // not reach `binding!!`.
        binding = null
    }

    /**
     * On map ready
     *
     * @param googleMap Google map object
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // Satellite mode
        this.mMap = googleMap
        this.mMap.mapType = GoogleMap.MAP_TYPE_SATELLITE

        // Map UI settings
        this.mMap.setMinZoomPreference(5.0f)
        // Zoom is clamped to the range 5 to 21; the 16.0 zoom used by the camera moves in this
        // class falls inside it.
        this.mMap.setMaxZoomPreference(21.0f)

        val mapUiSettings = this.mMap.uiSettings
        mapUiSettings.isRotateGesturesEnabled = false
        // With scrolling off, the camera stays on the chosen position, while zoom gestures and
        // zoom controls remain available.
        mapUiSettings.isScrollGesturesEnabled = false
        mapUiSettings.isTiltGesturesEnabled = false
        mapUiSettings.isZoomGesturesEnabled = true
        mapUiSettings.isZoomControlsEnabled = true
        mapUiSettings.isMyLocationButtonEnabled = false
        mapUiSettings.isMapToolbarEnabled = false

        // User position
        try {
            // Enabling the location layer without location permission throws SecurityException;
            // the exception is caught and printed so the rest of the map setup still runs.
            this.mMap.isMyLocationEnabled = true
        } catch (e: SecurityException) {
            e.printStackTrace()
        }

        // Zoom to click position
        this.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(this.mClickLocation, 16.0f))

        // Marker manager used by the cluster manager
        val markerManager = MarkerManager(this.mMap)

        // Create cluster for the map
        this.mClusterManagerSupport = ClusterManager(activity, this.mMap, markerManager)

        // Renderer for custom settings
        context?.let { context ->
            // Get colors
            val zones = sharedViewModel.configTrigger.value?.serverParams?.zones

            // Flattens the operators of every zone in the config into an id-to-color map, falling
            // back to an empty map when config, params or zones are null. For zones A{1 red, 2
            // blue} and B{2 green}, the flattened list is [1 red, 2 blue, 2 green], and
            // associateBy keeps the last value per key, giving {1=red, 2=green}.
            val operators = zones?.map {
                val zoneOperators = it.operators

                zoneOperators.map {
                    it
                }
            }?.flatten()?.map { operator ->
                Pair(operator.id, operator.color)
            }?.associateBy({ operator ->
                operator.first
            }, {
                it.second
            }) ?: mutableMapOf()

            // The renderer is installed only when a context is present, and the cast throws
            // ClassCastException if that context is not a FragmentContextWrapper.
            this.mClusterManagerSupport.setRenderer(
                SectorClusterRenderer(
                    context as FragmentContextWrapper,
                    this.mMap,
                    this.mClusterManagerSupport,
                    LinkedHashMap(operators),
                    true
                )
            )
        }

        // Create markers collection
        mClusterItemSupport = arrayListOf()

        // Notify
        Logger.log("mMapInitObservable -> true")
        // Raised after every getMapAsync callback, that is after each onResume. If the other flags
        // are already true, this alone restarts the display pass that redraws what onPause
        // cleared.
        isMapInitOk.onNext(true)
    }

    /**
     * On menu item selected
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // Native map
            R.id.item_menu_fragment_support_google_map -> {
                // Emits a Coordinates event from the mapped click position; when that value is
                // null nothing is sent.
                supportViewModel.supportsMapped.value?.let {
                    supportViewModel.errorState.setValue(
                        Event(
                            SupportFragmentViewModel.SupportViewState.Coordinates(
                                it.latitude,
                                it.longitude
                            )
                        )
                    )
                }
            }
            // Share
            R.id.item_menu_fragment_support_share -> {
                // An Empty event makes the errorState observer share a screenshot of the supports
                // container.
                supportViewModel.errorState.setValue(
                    Event(
                        SupportFragmentViewModel.SupportViewState.Empty
                    )
                )
            }
            // Street view
            R.id.item_menu_fragment_support_street_view -> {
                // Emits a Position event, which opens street view at the mapped click position; a
                // null value sends nothing.
                supportViewModel.supportsMapped.value?.let {
                    supportViewModel.errorState.setValue(
                        Event(
                            SupportFragmentViewModel.SupportViewState.Position(
                                it.latitude,
                                it.longitude
                            )
                        )
                    )
                }
            }
        }

        // Every item, including the three handled above, returns super's result.
        return super.onOptionsItemSelected(item)
    }

    /**
     * On pause
     *
     * @see androidx.fragment.app.Fragment.onPause
     */
    override fun onPause() {
        super.onPause()

        // onPause can run before any onMapReady has assigned the map, so the lateinit field is
        // checked before use.
        if (this::mMap.isInitialized) {
            Logger.log("clearMap")

            // Cluster items and every map overlay are removed here; they are rebuilt after the
            // next onMapReady raises isMapInitOk again.
            mClusterManagerSupport.clearItems()
            mMap.clear()
        }
    }

    /**
     * On resume
     *
     * @see androidx.fragment.app.Fragment.onResume
     */
    override fun onResume() {
        super.onResume()

        // Set map
        val frag = (childFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment)
        // Requested on each resume, so onMapReady reconfigures the map and re-signals readiness
        // every time the fragment returns to the foreground.
        frag.getMapAsync(this)
    }

    /**
     * onStart
     *
     * @see androidx.fragment.app.Fragment.onStart
     */
    override fun onStart() {
        super.onStart()

        // Register
        disposables.add(
            Observables.combineLatest(
                isMapInitOk,
                isConfigInitOk,
                isSettingsInitOk,
                isSupportLoadedOk
            ) { isMapInitOk, isConfigInitOk, isSettingsInitOk, isSupportLoadedOk ->
                Logger.log("isMapInitOk=" + isMapInitOk + ", isConfigInitOk=" + isConfigInitOk + ", isSettingsInitOk=" + isSettingsInitOk + ", isSupportLoadedOk=" + isSupportLoadedOk)
                // combineLatest stays silent until each of the four subjects has emitted once,
                // then emits on any later emission; the result is true only when all latest values
                // are true.
                isMapInitOk && isConfigInitOk && isSettingsInitOk && isSupportLoadedOk
            }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // False results are ignored, and each true result rebuilds the marker and
                    // every card from scratch.
                    if (it) {
                        val supports = supportViewModel.supports.value
                        // Both values are read from the view model at this moment, not from the
                        // combined stream.
                        val clickPosition = supportViewModel.supportsMapped.value

                        Logger.log("updateViewData")

                        // Clear container
                        binding!!.llSupports.removeAllViews()

                        // With null supports only the emptied container remains; with a null click
                        // position the cards are built but no marker is placed.
                        if (supports != null) {
                            if (clickPosition != null) {
                                // Zoom to click position
                                mMap.moveCamera(
                                    CameraUpdateFactory.newLatLngZoom(clickPosition, 16.0f)
                                )

                                // Create support data
                                val supportId = supports.map {
                                    // Support ids from all supports, with duplicates removed.
                                    it.sup_id
                                }.distinct().toMutableList()
                                // Operator ids across all stations of all supports, with
                                // duplicates removed.
                                val operatorIds = supports.map {
                                    it.stations.map {
                                        it.exploitant.adm_id
                                    }
                                }.flatten().distinct().toMutableList()
                                // Per support, maps each operator id to the antenna azimuths of
                                // its emitters whose type is not "FH"; an emitter with null
                                // technology or type lands here because the nullable equals
                                // returns false. A later station of the same operator in one
                                // support, or the same operator in a later support, replaces the
                                // earlier list in associateBy and toMap.
                                val supportAzimuths = supports.map {
                                    it.stations.associateBy({ station ->
                                        station.exploitant.adm_id
                                    }, { station ->
                                        station.emetteurs.filter { emetteur ->
                                            !emetteur.techno?.type.equals(
                                                "FH",
                                                ignoreCase = true
                                            )
                                        }
                                            .map { emetteur ->
                                                emetteur.antennes.map { antenna ->
                                                    antenna.azimut
                                                }
                                            }.flatten()
                                    })
                                }.flatMap {
                                    // Deduplicates each azimuth list, then drops -1.0; for example
                                    // [120.0, 120.0, -1.0, 240.0] becomes [120.0, 240.0].
                                    it.map { entry ->
                                        entry.key to entry.value.distinct().filter { azimut ->
                                            azimut != -1.0
                                        }.toMutableList()
                                    }
                                }.toMap().toMutableMap()
                                // Built the same way, but keeps only emitters whose type equals
                                // "FH" ignoring case; null technology or type fails the `== true`
                                // test and is excluded.
                                val faiscauxAzimuths =
                                    supports.map {
                                        it.stations.associateBy({ station ->
                                            station.exploitant.adm_id
                                        }, { station ->
                                            station.emetteurs.filter { emetteur ->
                                                emetteur.techno?.type?.equals(
                                                    "FH",
                                                    ignoreCase = true
                                                ) == true
                                            }.map { emetteur ->
                                                emetteur.antennes.map { antenna ->
                                                    antenna.azimut
                                                }
                                            }.flatten()
                                        })
                                    }.flatMap {
                                        it.map { entry ->
                                            entry.key to entry.value.distinct().filter { azimut ->
                                                azimut != -1.0
                                            }.toMutableList()
                                        }
                                    }.toMap().toMutableMap()

                                // A single ItemSupport summarizes all supports at the click
                                // position, so one marker stands for all of them.
                                val itemSupport = ItemSupport(
                                    supportId,
                                    clickPosition,
                                    operatorIds,
                                    supportAzimuths,
                                    faiscauxAzimuths
                                )

                                // Add marker
                                val markerItem = SupportMarkerItem(itemSupport)

                                // ClusterManager draws added items only once cluster() is called.
                                // A repeated run replaces the marker of the previous one.
                                mClusterItemSupport.clear()
                                mClusterManagerSupport.clearItems()
                                mClusterItemSupport.add(markerItem)

                                mClusterManagerSupport.addItems(mClusterItemSupport)
                                mClusterManagerSupport.cluster()
                            }

                            // Bind support field
                            val supportsSize = supports.size

                            // Adds one support card per support to llSupports, passing only
                            // indices and the two view models, never the support object itself.
                            for (supportIndex in 0 until supportsSize) {
                                // Create binding
                                val bindingItemSupport = DataBindingUtil.inflate<ViewDataBinding>(
                                    layoutInflater,
                                    R.layout.fragment_support_support,
                                    binding!!.llSupports,
                                    true,
                                    null
                                )

                                // Bind lifecycle
                                bindingItemSupport.lifecycleOwner = (viewLifecycleOwner)

                                // Bind values
                                bindingItemSupport.setVariable(
                                    BR.itemSupportIndex,
                                    supportIndex
                                )
                                bindingItemSupport.setVariable(
                                    BR.sharedViewModel,
                                    sharedViewModel
                                )
                                bindingItemSupport.setVariable(
                                    BR.supportViewModel,
                                    supportViewModel
                                )

                                // Bind station field
                                val stationsSize = supports[supportIndex].stations.size

                                // Station cards are inflated into the llStations group of the
                                // support card just created, one per station of that support.
                                for (stationIndex in 0 until stationsSize) {
                                    // Create binding
                                    val bindingItemStation = DataBindingUtil.inflate<ViewDataBinding>(
                                        layoutInflater,
                                        R.layout.fragment_support_station,
                                        bindingItemSupport.root.findViewById<ViewGroup>(R.id.llStations),
                                        true,
                                        null
                                    )

                                    // Bind values
                                    bindingItemStation.setVariable(
                                        BR.itemSupportIndex,
                                        supportIndex
                                    )
                                    bindingItemStation.setVariable(
                                        BR.itemStationIndex,
                                        stationIndex
                                    )
                                    bindingItemStation.setVariable(
                                        BR.sharedViewModel,
                                        sharedViewModel
                                    )
                                    bindingItemStation.setVariable(
                                        BR.supportViewModel,
                                        supportViewModel
                                    )
                                }
                            }
                        }

                        // Notify
                        Logger.log("mSupportDisplayedObservable -> true")
                        // Raised after every pass, whether or not supports were present, so the ad
                        // subscription can run.
                        isSupportDisplayedOk.onNext(true)
                    }
                }
        )

        // Register
        disposables.add(
            Observables.combineLatest(
                isAdsInitOk,
                isSupportDisplayedOk
            ) { isAdsInitOk, isSupportDisplayedOk ->
                Logger.log("isAdsInitOk=" + isAdsInitOk + ", isSupportDisplayedOk=" + isSupportDisplayedOk)
                // True only when ads may be requested and the supports have been displayed; a
                // false consent value blocks loading.
                isAdsInitOk && isSupportDisplayedOk
            }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it) {
                        // Ads from an earlier pass are destroyed first, so repeated passes do not
                        // accumulate loaded ads.
                        while (nativeAds.isNotEmpty()) {
                            val nativeAd = nativeAds.pop().nativeAd
                            nativeAd?.destroy()
                        }

                        // Walk the view tree of the supports container and load an ad in each native ad card
                        val container: ViewGroup = binding!!.llSupports
                        // An explicit stack drives a depth-first walk of the rebuilt card tree
                        // instead of recursion.
                        val views = Stack<View>()

                        views.addAll((0 until container.childCount).map { index ->
                            container.getChildAt(index)
                        })

                        while (views.isNotEmpty()) {
                            val view = views.pop()

                            // A ViewGroup with id cvNativeAd is treated as an ad card, and its
                            // llNativeAd layout receives the ad; its children are still pushed
                            // below.
                            if (view is ViewGroup && view.id == R.id.cvNativeAd) {
                                val adView = view.findViewById<LinearLayout>(R.id.llNativeAd)
                                val adIndex = getString(R.string.native_ad_id_support)
                                // Falls back to non-personalized ads when the consent status or
                                // its flag is null.
                                val personalizedAds = sharedViewModel.adsConsentStatus.value?.personalizedAds ?: false
                                val adVisibilityAction = SupportVisibilityAction(view)
                                val nativeAd = NativeAdManager(
                                    adView,
                                    adIndex,
                                    personalizedAds,
                                    2
                                )

                                nativeAd.loadNativeAd(adVisibilityAction)

                                // Kept so that onDestroy and the next pass can destroy it.
                                nativeAds.add(nativeAd)
                            }

                            // Only ViewGroup children are pushed, since only a ViewGroup can match
                            // the ad card test.
                            if (view is ViewGroup) {
                                for (child in view) {
                                    if (child is ViewGroup) {
                                        views.add(child)
                                    }
                                }
                            }
                        }
                    }
                }
        )
    }

    /**
     * onStop
     *
     * @see androidx.fragment.app.Fragment.onStop
     */
    override fun onStop() {
        // clear, unlike dispose, keeps the composite usable, so onStart can add fresh
        // subscriptions after a restart while the subjects keep their last values.
        disposables.clear()

        super.onStop()
    }

    /**
     * View created
     *
     * @see androidx.fragment.app.Fragment.onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get supports IDs
        arguments?.let {
            val args = SupportFragmentArgs.fromBundle(it)
            supportIds = args.listSupportsIds.toMutableList()
            mClickLocation = LatLng(args.latitude.toDouble(), args.longitude.toDouble())
        }

        // Wait for config update
        sharedViewModel.configTrigger.observe(viewLifecycleOwner) {
            // Notify
            Logger.log("mConfigInitObservable -> true")
            // Every config emission counts as ready; the emitted value is not inspected.
            isConfigInitOk.onNext(true)
        }

        // Wait for settings update
        sharedViewModel.appSettingsTrigger.observe(viewLifecycleOwner) {
            // Notify
            Logger.log("mSettingsInitObservable -> true")
            // Every settings emission counts as ready; the emitted value is not inspected.
            isSettingsInitOk.onNext(true)
        }

        // Refresh position status
        sharedViewModel.gpsGranted.observe(viewLifecycleOwner) {
            // The position status is refreshed each time the shared GPS grant state emits.
            supportViewModel.positionStatusUseCase.refresh()
        }

        // wait for consent to display ads
        sharedViewModel.adsConsentStatus.observe(viewLifecycleOwner) {
            Logger.log("SupportFragment:adsConsentListener -> $it")

            // Consent can turn this flag false, which stops the next combination from loading ads.
            isAdsInitOk.onNext(it.canRequestAds)
        }

        // View events
        supportViewModel.errorState.observe(viewLifecycleOwner, EventObserver { viewEvent ->
            when (viewEvent) {
                is SupportFragmentViewModel.SupportViewState.Coordinates -> {
                    // Opens an itinerary to the coordinates carried by the event.
                    openGenericItineraireUseCase.execute(
                        viewEvent.latitude,
                        viewEvent.longitude
                    )
                }
                is SupportFragmentViewModel.SupportViewState.Position -> {
                    // Opens street view at the position carried by the event.
                    openMapsStreetViewUseCase.execute(
                        viewEvent.latitude,
                        viewEvent.longitude
                    )
                }
                is SupportFragmentViewModel.SupportViewState.Empty -> {
                    // Share support infos
                    shareScreenshotUseCase.execute(
                        binding!!.llSupports.drawToBitmap(),
                        "support",
                        getString(R.string.share_title),
                        getString(R.string.share_subject),
                        getString(R.string.share_text)
                    )
                }
                is SupportFragmentViewModel.SupportViewState.ErrorMessage -> {
                    // The message is copied first, and the toast confirms the copy.
                    copyToClipboardUseCase.execute(viewEvent.message)

                    Toast.makeText(activity, R.string.data_copied_to_clipboard, Toast.LENGTH_SHORT)
                        .show()
                }
                is SupportFragmentViewModel.SupportViewState.ErrorText -> {
                    // The error text is shown in a long snackbar attached to this fragment's view.
                    Snackbar.make(
                        requireView(),
                        viewEvent.errorText, Snackbar.LENGTH_LONG
                    )
                        .show()
                }
            }
        })

        // Observe supports
        supportViewModel.supports.observe(viewLifecycleOwner) {
            // An empty list shows a snackbar but still marks supports as loaded, so the display
            // pass runs and clears any old cards.
            Logger.log("mSupportLoadedObservable -> true")

            // Notify
            if (it.isEmpty()) {
                // Notify
                Snackbar.make(
                    requireView(),
                    getString(R.string.no_support_found), Snackbar.LENGTH_LONG)
                    .show()
            }

            // Notify
            isSupportLoadedOk.onNext(true)
        }

        // Observe click (no-op observer)
        supportViewModel.supportsMapped.observe(viewLifecycleOwner,  { tappedReceptorDetailsViewData ->
        })

        // Observe content (no-op observer)
        supportViewModel.supportsFiltered.observe(viewLifecycleOwner) { filteredReceptorDetailsViewData ->
        }

        // Observe loading
        supportViewModel.loadingState.observe(viewLifecycleOwner,  { loading ->
            binding!!.itemsswipetorefresh.isRefreshing = loading
        })

        // Refresh layout listener
        binding!!.itemsswipetorefresh.setOnRefreshListener { supportViewModel.positionStatusUseCase.refresh(); supportViewModel.loadSupports(supportIds ?: emptyList()) }
    }
}
