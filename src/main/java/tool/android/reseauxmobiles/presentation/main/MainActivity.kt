/*
 * Hosts the navigation graph behind a toolbar and drawer, and turns view-model state into platform
 * actions. onCreate binds the layouts and drawer header to the three view models, wires navigation
 * and back handling, attaches the observers, starts interstitials and asks for permissions. The
 * drawer header's buttons reach the activity only as ViewModelEvents on
 * mainActivityViewModel.events, which onViewModelEvent hands to the injected use cases, to dialogs
 * or to the recording service. The injected use cases must be set before onCreate runs, and
 * navController, binding and menuBinding are usable only once onCreate has set them.
 */
package tool.android.reseauxmobiles.presentation.main

import account.RemoveAccountUseCase
import account.SignInUseCase
import account.SignOutUseCase
import action.OpenNewMailUseCase
import action.OpenUrlUseCase
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.ads.ConsentFormCallback
import app.ads.IdRange
import app.ads.InterstitialAdManager
import app.ads.InterstitialContentCallback
import app.cellinfo.databinding.MainActivityBinding
import app.cellinfo.databinding.MainDrawerBinding
import app.cellinfo.databinding.MainMenuBindingImpl
import app.main.BooleanObserver
import app.main.ConfigObserver
import app.main.SignInResultHandler
import app.main.ExitDialogListener
import app.main.InjectableActivity
import app.main.LoadingObserver
import app.main.GpsPermissionResultHandler
import app.main.TelephonyPermissionResultHandler
import app.main.NavDestinationListener
import app.main.AccountDeleteResultHandler
import app.main.SignOutResultHandler
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentInformation
import event.Event
import gps.RequestGpsPermissionsUseCase
import telephony.RequestTelephonyPermissionUseCase
import tool.android.module.data.domain.model.settings.app.ThemeStyle
import tool.android.reseauxmobiles.ApplicationReseauxMobiles
import tool.android.reseauxmobiles.BR
import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.ServiceViewModel
import tool.android.reseauxmobiles.presentation.SharedViewModel
import tool.android.reseauxmobiles.presentation.main.MainActivityViewModel.ViewModelEvent
import java.net.URL

/**
 * The app's single activity: a drawer (navigation view with the account/recording header), a
 * toolbar, and the NavHostFragment that holds the screens of res/navigation/nav_graph.xml. Its
 * fields are injected by app/di/ActivityComponentImpl through InjectableActivity.
 */
class MainActivity : InjectableActivity() {

    companion object {
        const val defaultValue: Int = 0
    }

    /**
     * The use cases are lateinit: onCreate calls the permission use cases at once, so reading any
     * of them before injection throws UninitializedPropertyAccessException.
     */
    lateinit var openUrlUseCase: OpenUrlUseCase
    lateinit var openNewMailUseCase: OpenNewMailUseCase
    lateinit var signInUseCase: SignInUseCase
    lateinit var signOutUseCase: SignOutUseCase
    lateinit var removeAccountUseCase: RemoveAccountUseCase
    lateinit var requestGpsPermissionsUseCase: RequestGpsPermissionsUseCase
    lateinit var requestTelephonyPermissionUseCase: RequestTelephonyPermissionUseCase

    /**
     * The three view models are created lazily on first access in onCreate and kept in the
     * activity's ViewModelStore, so fragments that use activityViewModels() get these same
     * instances.
     */
    val mainActivityViewModel: MainActivityViewModel by viewModels()
    val sharedViewModel: SharedViewModel by viewModels()
    val serviceViewModel: ServiceViewModel by viewModels()

    /** The recording state the screens read (MapFragment: mainViewModel.recording). */
    val mainViewModel: ServiceViewModel get() = serviceViewModel

    lateinit var navController: NavController
    lateinit var binding: MainDrawerBinding
    lateinit var menuBinding: MainMenuBindingImpl

    /** Interstitial pacing (NavDestinationListener); null when interstitials are off. */
    @JvmField
    var adsConfig: IdRange? = null
    /**
     * Null unless startInterstitials created it; InterstitialAdShower reads it and does nothing
     * while it is null.
     */
    var interstitialManager: InterstitialAdManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout's view model is bound with the activity as lifecycle owner, so
        // LiveData-backed expressions in the layout update while the activity is started.
        val mainBinding: MainActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        mainBinding.lifecycleOwner = this
        mainBinding.setVariable(BR.viewModel, mainActivityViewModel)
        binding = mainBinding
        setSupportActionBar(binding.toolbar)

        // The drawer header: account, online mode, recording, data dates, links
        menuBinding = DataBindingUtil.inflate(layoutInflater, R.layout.nav_header_main, binding.navigationView, false)
        // The header is inflated detached (attachToParent false) and then added with
        // addHeaderView, so NavigationView owns its placement.
        menuBinding.lifecycleOwner = this
        menuBinding.setVariable(BR.sharedViewModel, sharedViewModel)
        menuBinding.setVariable(BR.serviceViewModel, serviceViewModel)
        menuBinding.setVariable(BR.viewModel, mainActivityViewModel)
        binding.navigationView.addHeaderView(menuBinding.root)

        // R.layout.activity_main must hold a NavHostFragment with this id; any other fragment type
        // makes the cast throw.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // With the graph and the drawer, only the start destination counts as top level, so the
        // toolbar shows the drawer icon there and an up arrow on every other screen.
        NavigationUI.setupActionBarWithNavController(this, navController, AppBarConfiguration(navController.graph, binding.drawerLayout))
        // The contact item opens a mail draft instead of navigating; every other item goes through
        // the nav graph. The drawer closes in both cases, and returning true marks the item as
        // handled.
        binding.navigationView.setNavigationItemSelectedListener { item ->
            if (item.itemId == R.id.item_menu_drawer_contact) {
                openNewMailUseCase.execute(getString(R.string.start_contact_mail), getString(R.string.app_name))
            } else {
                NavigationUI.onNavDestinationSelected(item, navController)
            }
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            true
        }
        navController.addOnDestinationChangedListener(NavDestinationListener(this))

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The order matters: an open drawer is closed first, the start destination asks
                // before leaving, and any other screen goes up one level. Example: back on the map
                // screen with the drawer open only closes the drawer.
                when {
                    binding.drawerLayout.isDrawerOpen(GravityCompat.START) ->
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                    navController.currentDestination?.id == navController.graph.startDestinationId ->
                        showExitDialog()
                    else -> navController.navigateUp()
                }
            }
        })

        // Keep the shared view model's mediators active and follow its state
        sharedViewModel.configMediator.observe(this, ConfigObserver())
        sharedViewModel.offlineStatus.observe(this, BooleanObserver())
        // Each new settings value applies its theme again, so a theme changed in the settings
        // screen takes effect without a restart.
        sharedViewModel.appSettings.observe(this) { settings -> applyThemeStyle(settings.selectedThemeStyle) }
        // The loading flag has two observers: the injected LoadingObserver and this one, which
        // shows the progress bar only for true and hides it for false or null.
        mainActivityViewModel.loading.observe(this, LoadingObserver())
        mainActivityViewModel.loading.observe(this) { loading ->
            findViewById<ProgressBar>(R.id.progressBar).visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        // getContentIfNotHandled returns null for an event already consumed, so an event replayed
        // to a new observer, after a configuration change for instance, is not acted on twice.
        mainActivityViewModel.events.observe(this) { event ->
            event.getContentIfNotHandled()?.let { onViewModelEvent(it) }
        }

        // Interstitials are set up before the permission requests, and only when the Application's
        // config enables them.
        startInterstitials()

        // Location first, then the phone state once location has answered (GpsPermissionResultHandler), or at once
        // when location needed no asking: each result refreshes the shared permission state
        requestGpsPermissionsUseCase(GpsPermissionResultHandler(this))
        if (sharedViewModel.gpsGranted.value == true) requestTelephonyPermissionUseCase(TelephonyPermissionResultHandler(this))
        // The monitor's buttons (Idle: location, Success: phone state) and the map's follow mode ask here
        sharedViewModel.uiState.observe(this) { event ->
            when (event.getContentIfNotHandled()) {
                // A null content means the event was already consumed, and it is ignored.
                SharedViewModel.UiState.Idle -> requestGpsPermissionsUseCase(GpsPermissionResultHandler(this))
                SharedViewModel.UiState.Success -> requestTelephonyPermissionUseCase(TelephonyPermissionResultHandler(this))
                null -> Unit
            }
        }
        // Only a true value asks for location again; false does nothing.
        sharedViewModel.permissionGranting.observe(this) { if (it) requestGpsPermissionsUseCase(GpsPermissionResultHandler(this)) }
    }

    /**
     * At the top-level destination NavigationUI opens the drawer; elsewhere it navigates up, and
     * only if it did neither does the default handling run.
     */
    override fun onSupportNavigateUp(): Boolean =
        NavigationUI.navigateUp(navController, binding.drawerLayout) || super.onSupportNavigateUp()

    /** The drawer header's buttons (MainMenuBindingImpl) and the account results post these. */
    private fun onViewModelEvent(event: ViewModelEvent) {
        // Every ViewModelEvent is handled on the main thread, since the events LiveData dispatches
        // there.
        when (event) {
            is ViewModelEvent.SignInClicked -> signInUseCase(
                getString(R.string.app_terms_of_service_url, themeName()),
                getString(R.string.app_privacy_policy_url, themeName()),
                SignInResultHandler(this)
            )
            is ViewModelEvent.SignOutClicked -> signOutUseCase(SignOutResultHandler(this))
            is ViewModelEvent.DeleteAccountClicked -> {
                // Deleting the account asks first; the user's id rides on the event to the result
                val uid = sharedViewModel.userStatus.value?.id ?: return
                // Confirming re-posts the event with the id through events, which dispatches it
                // synchronously back into onViewModelEvent as DeleteAccountConfirmed. Cancel does
                // nothing, and with no signed-in user no dialog is shown.
                AlertDialog.Builder(this)
                    .setTitle(R.string.start_delete_account)
                    .setMessage(R.string.start_delete_account_confirm)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        mainActivityViewModel.events.value = Event(ViewModelEvent.DeleteAccountConfirmed(uid))
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
            is ViewModelEvent.DeleteAccountConfirmed -> {
                // The progress bar is shown before the removal starts; AccountDeleteResultHandler
                // receives the event carrying the user id.
                mainActivityViewModel.loading.value = true
                removeAccountUseCase(AccountDeleteResultHandler(this, event))
            }
            is ViewModelEvent.RefreshMenu -> menuBinding.invalidateAll()
            is ViewModelEvent.RecordingToggled -> {
                // The record toggle: start or stop the recording service
                if (serviceViewModel.serviceRunning.value == true) serviceViewModel.dataUpdateService.stop()
                else serviceViewModel.dataUpdateService.start()
            }
            is ViewModelEvent.OnlineModeToggled ->
                // The online toggle: switching the mode saves it and reloads the config (SharedViewModel)
                sharedViewModel.offlineMode.value = sharedViewModel.offlineMode.value != true
            is ViewModelEvent.WebSiteClicked -> openUrlUseCase.execute(getString(R.string.start_web_site_url))
            is ViewModelEvent.ConsentFormRequested -> showConsentForm()
        }
    }

    /**
     * Both buttons share one ExitDialogListener, which tells them apart by the button it is given.
     */
    private fun showExitDialog() {
        val listener = ExitDialogListener(this)
        AlertDialog.Builder(this)
            .setTitle(R.string.start_exit_title)
            .setMessage(R.string.start_exit_message)
            .setPositiveButton(android.R.string.ok, listener)
            .setNegativeButton(android.R.string.cancel, listener)
            .show()
    }

    /** The consent SDK's form: ConsentFormCallback shows it once loaded, then ConsentDisplayLambda publishes the status it left. */
    private fun showConsentForm() {
        // Nothing happens unless the Application is ApplicationReseauxMobiles; the form is kept on
        // its config so ConsentFormCallback can reach it after loading.
        val settings = (application as? ApplicationReseauxMobiles)?.config ?: return
        // The privacy policy URL takes the current theme name, so the form links to the day or
        // night page; URL throws MalformedURLException if the formatted string is not a valid URL.
        settings.consentForm = ConsentForm.Builder(this, URL(getString(R.string.app_privacy_policy_url, themeName())))
            .withListener(ConsentFormCallback(settings, this, getString(R.string.start_web_site_url),
                ConsentInformation.getInstance(this), ConsentDisplayLambda(this)))
            .withPersonalizedAdsOption().withNonPersonalizedAdsOption().withAdFreeOption().build()
        settings.consentForm?.load()
    }

    /** The theme chosen in the settings, as the Application applies it at start. */
    private fun applyThemeStyle(themeStyle: ThemeStyle) {
        // AppCompat recreates started activities when the default night mode actually changes, so
        // applying the same style again causes no recreation.
        AppCompatDelegate.setDefaultNightMode(
            when (themeStyle) {
                // FOLLOW_SYSTEM is used from Android 10 (Q), where the system has a dark theme
                // setting; on earlier versions AUTO follows the battery saver instead.
                ThemeStyle.AUTO -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                } else {
                    AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                }
                ThemeStyle.DAY -> AppCompatDelegate.MODE_NIGHT_NO
                ThemeStyle.NIGHT -> AppCompatDelegate.MODE_NIGHT_YES
            }
        )
    }

    /**
     * Only an explicit NIGHT mode gives "night": AUTO gives "day" whatever the system shows, since
     * its mode is FOLLOW_SYSTEM or AUTO_BATTERY, never YES.
     */
    private fun themeName(): String =
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) "night" else "day"

    /** Interstitials shown on the way to the support screen, paced by the Application's ad settings. */
    private fun startInterstitials() {
        // Both early returns leave adsConfig and interstitialManager null, which turns
        // interstitials off for the rest of the activity.
        val settings = (application as? ApplicationReseauxMobiles)?.config ?: return
        if (!settings.useInterstitialAds) return
        // IdRange takes the minimum delay from start, the minimum delay between events and the
        // threshold increase per step, in that order.
        adsConfig = IdRange(
            settings.interstitialAdsMinDelayFromStart,
            settings.interstitialAdsMinDelayBetweenEvents,
            settings.interstitialAdsThresholdIncreasePerStep
        )
        // The personalised-ads flag comes from the config at creation; a later consent change does
        // not reach this manager.
        interstitialManager = InterstitialAdManager(this, getString(R.string.start_interstitial_ad_id), settings.hasPersonalizedAds)
        interstitialManager?.loadAd(NoOpLambda)
    }

    /** Shows the loaded interstitial, if any; once it is closed the next one is loaded. */
    class InterstitialAdShower(private val activity: MainActivity) {
        fun show() {
            // No manager, or no loaded interstitial, means nothing is shown and nothing is loaded.
            val manager = activity.interstitialManager ?: return
            val interstitial = manager.interstitial ?: return
            // The content callback is set before show so it is in place when the ad's full-screen
            // events begin.
            interstitial.fullScreenContentCallback =
                InterstitialContentCallback(ActivityCallbackLambda(activity), manager)
            interstitial.show(activity)
        }
    }
}
