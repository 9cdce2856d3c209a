/*
 * Shows a monitor screen whose layout is data-bound to an activity-wide SharedViewModel and a
 * fragment-scoped MonitorFragmentViewModel. The options menu toggles and persists a sensitive-data
 * flag, or posts a share request that the menuEvent observer turns into a screenshot of llMonitor.
 * Permission changes refresh the view model's use cases, and each loaded subscription event
 * rebuilds one bound view per SIM source. Ad consent flows from the shared view model into a
 * BehaviorSubject that is subscribed in onStart and cleared in onStop. Each true value destroys
 * the current native ads and loads new ones into every placeholder found in the layout.
 */
package tool.android.reseauxmobiles.presentation.monitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.iterator
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.ads.NativeAdManager
import androidx.core.view.drawToBitmap
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import dagger.hilt.android.AndroidEntryPoint
import app.cellinfo.databinding.MonitorBaseBinding
import event.Event
import event.EventObserver
import app.log.Logger
import share.ShareScreenshotUseCase
import subscription.SubscriptionEvent
import tool.android.reseauxmobiles.BR
import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.SharedViewModel
import tool.android.reseauxmobiles.presentation.monitor.MonitorFragmentViewModel.MonitorViewState
import java.util.Stack
import javax.inject.Inject

@AndroidEntryPoint
class MonitorFragment : app.di.InjectedFragment() {

    /**
     * The cast throws ClassCastException if the supplied component is not a
     * MonitorFragmentInjector.
     */
    override fun inject(component: Any) = (component as monitor.MonitorFragmentInjector).inject(this)

    val sharedViewModel: SharedViewModel by activityViewModels()
    val monitorViewModel: MonitorFragmentViewModel by viewModels()

    @Inject
    lateinit var shareScreenshotUseCase: ShareScreenshotUseCase

    /**
     * Non-null access that throws outside the window from onCreateView to onDestroyView, so only
     * view-lifecycle callbacks may use it.
     */
    private val binding get() = _binding!!

    val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so every onStart
     * subscription receives the last consent value and reloads the ads.
     */
    var adsConsentRelay = BehaviorSubject.create<Boolean>()
    /**
     * Holds the managers created by the last ad load; it is emptied before each reload and in
     * onDestroy so every native ad gets destroyed.
     */
    var nativeAds: Stack<NativeAdManager> = Stack()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_fragment_monitor, menu)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root view itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_monitor, container, false)
        binding.apply {
            // Using the view lifecycle lets LiveData bound in the layout update the views and stop
            // when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // Variable ids of the generated BR class.
            setVariable(BR.sharedViewModel, sharedViewModel)
            setVariable(BR.viewModel, monitorViewModel)
        }
        return binding.root
    }

    override fun onDestroy() {
        // dispose(), unlike the clear() in onStop, leaves the composite unusable, so it belongs
        // only in this final callback.
        disposables.dispose()
        // Destroy existing ads.
        while (!nativeAds.isEmpty()) {
            nativeAds.pop().nativeAd?.destroy()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_menu_fragment_monitor_share -> {

                // A ShareRequested event makes the menuEvent observer share a screenshot of llMonitor.
                monitorViewModel.menuEvent.value = Event(MonitorViewState.ShareRequested)
            }
            R.id.item_menu_fragment_monitor_show -> {
                monitorViewModel.sensitiveDataDisplayed.run {
                    // Toggle the sensitive data display.
                    value = value?.not()
                    // Persist the new value.
                    value?.also { monitorViewModel.monitorSettingsUseCase(it) }
                }
                monitorViewModel.menuEvent.value = Event(MonitorViewState.SensitiveDataToggled)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // invalidateOptionsMenu from the sensitiveDataDisplayed observer leads here. ic_eye_off is
        // shown while data is displayed and ic_eye otherwise, with null treated as hidden.
        menu.findItem(R.id.item_menu_fragment_monitor_show)
                .setIcon(if (monitorViewModel.sensitiveDataDisplayed.value == true) {
                    R.drawable.ic_eye_off
                } else {
                    R.drawable.ic_eye
                })
        super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        // Ads consent
        val observable = adsConsentRelay
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Runs on the main thread because of observeOn, as it touches views; a false value leaves
        // existing ads in place.
        val observer = Consumer<Boolean> { ready: Boolean ->
            if (ready) {
                // Destroy existing ads.
                while (!nativeAds.isEmpty()) {
                    nativeAds.pop().nativeAd?.destroy()
                }
                // Load ads into their placeholders.
                val root: ViewGroup = binding.llMain
                val stack = Stack<View>()
                // Depth-first walk from llMain's direct children: with children A, B and C, C is
                // popped first and its nested groups are pushed before B is visited.
                stack.addAll((0 until root.childCount).map { root.getChildAt(it) })
                while (!stack.isEmpty()) {
                    val v = stack.pop()
                    // A placeholder is any ViewGroup with id cvNativeAd; the ad is loaded into its
                    // llNativeAd layout, and the request is non-personalized when the consent
                    // status is null.
                    if (v is ViewGroup && v.id == R.id.cvNativeAd) {
                        val linearLayout =
                                v.findViewById<LinearLayout>(R.id.llNativeAd)
                        val nativeAd =
                                NativeAdManager(
                                        linearLayout,
                                        getString(R.string.native_ad_id_monitor),
                                        sharedViewModel.adsConsentStatus.value?.personalized
                                                ?: false,
                                        1
                                ).apply {
                                    loadNativeAd(MonitorVisibilityAction(v))
                                }
                        nativeAds.add(nativeAd)
                    }
                    // Only nested view groups are visited further.
                    if (v is ViewGroup) {
                        // Placeholders are searched too, so nested cvNativeAd groups are also
                        // found; children that are not ViewGroups are skipped.
                        for (child in v) {
                            if (child is ViewGroup) {
                                stack.add(child)
                            }
                        }
                    }
                }
            }
        }
        val subscription = observable.subscribe(observer)
        // onStop clears this subscription, so the ads reload on every start while the consent
        // value is true.
        disposables.add(subscription)
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any change in the GPS permission state refreshes location, telephony and subscription
        // data so the bound views reflect the new access.
        sharedViewModel.gpsPermissionState.observe(viewLifecycleOwner) {
            monitorViewModel.run {
                locationUseCase.refresh()
                telephonyUseCase.refresh()
                subscriptionEventsUseCase.refresh()
            }
        }

        sharedViewModel.phonePermissionState.observe(viewLifecycleOwner) {
            // Update Telephony permission state.
            monitorViewModel.run {
                telephonyUseCase.refresh()
                subscriptionEventsUseCase.refresh()
            }
        }

        sharedViewModel.adsConsentStatus.observe(viewLifecycleOwner) {
            Logger.log("MonitorFragment:adsConsentListener -> $it")
            // Only canRequestAds goes to the relay; personalization is read from the same LiveData
            // again when the ads are built.
            adsConsentRelay.onNext(it.canRequestAds)
        }

        monitorViewModel.menuEvent.observe(viewLifecycleOwner, EventObserver { viewEvent: MonitorViewState ->
            if (viewEvent is MonitorViewState.SensitiveDataToggled) {
                Logger.log("MonitorFragment:OnClickDisplaySensitiveData")
            } else if (viewEvent is MonitorViewState.ShareRequested) {
                // Share a screenshot of the monitor.
                shareScreenshotUseCase.execute(
                        binding.llMonitor.drawToBitmap(),
                        "monitor",
                        getString(R.string.share_title),
                        getString(R.string.share_subject),
                        getString(R.string.share_text)
                )
            }
        })

        // An active observer keeps this LiveData active while the view is started, even though its
        // values are not used here.
        monitorViewModel.telephonyStatus.observe(viewLifecycleOwner) {
            // Consume.
        }

        monitorViewModel.subscriptionEvents.observe(viewLifecycleOwner, EventObserver { subscriptionEvent: SubscriptionEvent? ->
            val isLoaded = subscriptionEvent is SubscriptionEvent.Loaded
            val isError = subscriptionEvent is SubscriptionEvent.Error

            if (isLoaded) {
                // Clear sources
                binding.stationsLayout.removeAllViews()
                // Get sources.
                monitorViewModel.subscriptionSources = monitorViewModel.subscriptionEventsUseCase()
                // One flag per source, each starting as false; list position matches the index
                // bound into each SIM view.
                monitorViewModel.sensitiveDataFlags = monitorViewModel.subscriptionSources.map {
                    MutableLiveData(false)
                }.toList()
                // Create views for each sim.
                for ((i, simSource) in monitorViewModel.subscriptionSources.withIndex()) {
                    // attachToRoot true appends each SIM view to stationsLayout in source order,
                    // so view position equals the index i.
                    DataBindingUtil.inflate<ViewDataBinding>(
                            layoutInflater,
                            R.layout.fragment_monitor_sim,
                            binding.stationsLayout,
                            true
                    ).apply {
                        lifecycleOwner = viewLifecycleOwner
                        // Variable ids of the generated BR class.
                        setVariable(BR.index, i)
                        setVariable(BR.simSource, simSource)
                        setVariable(BR.viewModel, monitorViewModel)
                    }
                }
            }
            if (isError) {
            }
        })

        monitorViewModel.sensitiveDataDisplayed.observe(viewLifecycleOwner) {
            // Refresh the menu icon.
            activity?.invalidateOptionsMenu()
        }
    }

    // Properties with mandatory view lifecycle reference.
    private var _binding: MonitorBaseBinding? = null
}
