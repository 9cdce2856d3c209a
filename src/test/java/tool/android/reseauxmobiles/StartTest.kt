/*
 * Launches the real app under Robolectric with native graphics and drives its screens as a user
 * would, checking navigation, cards, permissions, offline mode, downloads, sharing and settings.
 * Before each test a new ReplacementServer starts and the app is pointed at it through the
 * reseauxmobiles.api.url property and FirebaseStorage.baseUrl. Permissions are granted and the
 * app's Service is handed to bindService; after each test the activity is torn down before the
 * server stops. start() builds MainActivity and drains the main looper, while idleUntil polls as
 * background threads answer. Static state that outlives a test is reset on both sides.
 */
package tool.android.reseauxmobiles

import android.Manifest
import android.content.ComponentName
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.gridlayout.widget.GridLayout
import androidx.core.view.children
import androidx.core.view.descendants
import app.cellinfo.databinding.StationCardBinding
import app.cellinfo.databinding.SupportCardBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertArrayEquals
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import screen.SupportFragmentArgs
import tool.android.module.data.data.reseauxmobiles.db.ReseauxMobilesDb
import com.firebase.ui.auth.KickoffActivity
import com.google.firebase.auth.FirebaseUser
import tool.android.reseauxmobiles.presentation.monitor.MonitorFragment
import server.ReplacementServer
import tool.android.reseauxmobiles.data.service.Service
import tool.android.reseauxmobiles.presentation.main.MainActivity
import java.io.File
import java.io.FileOutputStream

/**
 * The start: the app as a user launches it (the Application, then MainActivity on its first
 * screen), against the replacement server on this machine. The README's start command runs this
 * class; the first test saves a picture of the first screen under target/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationReseauxMobiles::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    private lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        // each test is a new start of the app: the offline database's singleton of an earlier one goes
        ReseauxMobilesDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // and so does FileProvider's cache of the folders it serves (an earlier start's temporary ones)
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Started before the property and the storage URL below, since both take its baseUrl().
        server = ReplacementServer.start(0)
        // Picasso takes its context from its own provider, which the library's manifest declares
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // Cleared again in @After, so no URL is left over for what runs next.
        System.setProperty("reseauxmobiles.api.url", server.baseUrl())
        // the Storage stand-in reads its setting once; a new server each test is set on it directly
        com.google.firebase.storage.FirebaseStorage.baseUrl = server.baseUrl() + "storage/"
        // Every permission is granted by default; the two permission tests deny them again before
        // start().
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )
        // The recording service the activity binds to: the real one, built by the app's graph
        val app = RuntimeEnvironment.getApplication()
        // create() runs the service's own onCreate; its binder is then registered, so the
        // activity's bindService to this component receives that binder.
        val service = Robolectric.buildService(Service::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, Service::class.java), service.onBind(null))
    }

    @After
    fun stopServer() {
        // the screen closes before the server goes, so late answers meet no window
        started?.pause()?.stop()?.destroy()
        // Runs the callbacks posted during destroy while the server is still up.
        shadowOf(Looper.getMainLooper()).idle()
        // A user preset for sign-in must not carry over into the next test.
        KickoffActivity.nextUser = null
        // the consent stand-in's answer, as a form of the test left it, goes back to its default
        com.google.ads.consent.ConsentInformation.consentStatus = com.google.ads.consent.ConsentStatus.UNKNOWN
        // Signs out so the next test starts without a user.
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        server.stop()
        System.clearProperty("reseauxmobiles.api.url")
    }

    private var started: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    private fun start(): MainActivity {
        // setup() takes the activity through create, start, postCreate, resume and visible.
        started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = started!!.get()
        // Runs the work posted to the main thread during start-up, such as the first fragment's
        // transactions.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theAppStartsOnItsFirstScreen() {
        // The @Config annotation makes Robolectric build the app's own Application class.
        assertTrue(RuntimeEnvironment.getApplication() is ApplicationReseauxMobiles)
        val activity = start()

        assertEquals(R.id.mapFragment, activity.navController.currentDestination?.id)
        // On the first screen the drawer opens with a swipe.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.binding.drawerLayout.getDrawerLockMode(GravityCompat.START))

        // A picture of the screen, as the user sees it
        val decor = activity.window.decorView
        // A decor view that has not been measured has width 0; the bitmap then uses 1080 by 1920
        // so it can still be made.
        val width = if (decor.width > 0) decor.width else 1080
        val height = if (decor.height > 0) decor.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The path is relative to the working directory of the test run.
        val file = File("target/start-screen.png").absoluteFile
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect on it.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Start screen saved to $file")
    }

    @Test
    fun theDrawerLeadsToAnotherScreenAndLocksThere() {
        val activity = start()

        activity.binding.drawerLayout.openDrawer(GravityCompat.START)
        // Runs the menu item's action as a tap would, with the drawer open as it would be.
        activity.binding.navigationView.menu.performIdentifierAction(R.id.aboutFragment, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.aboutFragment, activity.navController.currentDestination?.id)
        // Away from the first screen, the drawer is locked closed.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.binding.drawerLayout.getDrawerLockMode(GravityCompat.START))
    }

    @Test
    fun backOnTheFirstScreenAsksAndTheExitButtonQuits() {
        val activity = start()

        activity.onBackPressedDispatcher.onBackPressed()
        // The first back press on the map does not leave the app; it shows a confirmation dialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button cancels the exit, so the activity stays.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    /** Opens the support screen on these supports at (45.767, 4.832), as a tap on the map does. */
    private fun openSupports(activity: MainActivity, vararg ids: Long) {
        // The last argument is the ids joined with ", ", for example "1001, 1004" for the card
        // test below.
        activity.navController.navigate(R.id.action_mapFragment_to_supportFragment,
            SupportFragmentArgs(ids, 45.767f, 4.832f, ids.joinToString(", ")).toBundle())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen the navigation host shows now. */
    private fun screenOf(activity: MainActivity) =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Every cell of the grid must be a TextView, or the cast throws.
     */
    private fun texts(grid: GridLayout) = grid.children.map { (it as TextView).text.toString() }.toList()

    @Test
    fun tappingTheMapOpensTheSupportsThere() {
        val activity = start()
        // mMap must be ready once start() has drained the looper, or !! throws.
        val map = (screenOf(activity) as tool.android.reseauxmobiles.presentation.map.MapFragment).mMap!!
        // The camera is centred on the tapped point at zoom 17, so the tap lands on the support
        // there.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(45.767, 4.832), 17f))
        map.performMapClick(LatLng(45.7670, 4.8320))
        // the ids at that point come from the server on a background thread
        idleUntil { activity.navController.currentDestination?.id == R.id.supportFragment }

        assertEquals(R.id.supportFragment, activity.navController.currentDestination?.id)
        val args = SupportFragmentArgs.fromBundle(activity.navController.currentBackStackEntry!!.arguments!!)
        // Only support 1001 is expected at that point.
        assertArrayEquals(longArrayOf(1001L), args.listSupportsIds)
    }

    @Test
    fun aSupportOpensWithItsCardAndOneCardPerStation() {
        val activity = start()
        openSupports(activity, 1001L, 1004L)

        val cards = screenOf(activity).requireView().findViewById<ViewGroup>(R.id.llSupports)
        // Two ids were opened, so there are two support cards.
        assertEquals(2, cards.childCount)
        // the support card follows the location permission it is bound to
        val support = DataBindingUtil.getBinding<SupportCardBinding>(cards.getChildAt(0))!!
        // The label shows while location is granted, which is the default set in @Before.
        assertEquals(View.VISIBLE, support.mTextLabel2.visibility)
        activity.sharedViewModel.gpsGranted.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, support.mTextLabel2.visibility)
        // The submit button stays visible when the label hides.
        assertEquals(View.VISIBLE, support.mButtonSubmit.visibility)

        // one station card per operator on the support, named after the operator of the config
        val stations = cards.getChildAt(0).findViewById<ViewGroup>(R.id.llStations)
        // Support 1001 carries two operators, so it has two station cards.
        assertEquals(2, stations.childCount)
        val alpha = DataBindingUtil.getBinding<StationCardBinding>(stations.getChildAt(0))!!
        assertEquals("Alpha Mobile", alpha.nameView.text.toString())
        assertTrue(texts(alpha.emetteursGrid).containsAll(listOf("GSM 900", "LTE 800")))
        // Only cells that hold digits alone are kept, which drops the headers and other text and
        // leaves the three azimuths in grid order.
        assertEquals(listOf("0", "120", "240"), texts(alpha.antennesGrid).filter { it.matches(Regex("\\d+")) })

        // one antenna on two bands: its azimuth, height and techno cells span both band rows
        val beta = DataBindingUtil.getBinding<StationCardBinding>(
            cards.getChildAt(1).findViewById<ViewGroup>(R.id.llStations).getChildAt(0))!!
        // The grid reads row by row: five headers, then the antenna's first band, its azimuth,
        // height and techno, then only the second band, because the spanned cells appear once.
        assertEquals(listOf("Antennas", "Azimuth", "Height", "Technology", "Bands",
            "3490-3590 MHz", "180", "38.0 m", "5G NR 3500", "3710-3800 MHz"), texts(beta.antennesGrid))
    }

    @Test
    fun aSupportsScreenIsSharedAndItsIdCopied() {
        val activity = start()
        openSupports(activity, 1001L)
        val screen = screenOf(activity)

        // Calls the screen's menu handler directly with an item that carries the share id.
        screen.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.item_menu_fragment_support_share))
        // The activity started is the chooser; the share intent is its EXTRA_INTENT, and the image
        // is that intent's EXTRA_STREAM.
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        val image = shared.getParcelableExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        // The image's URI comes from the app's FileProvider authority.
        assertEquals("tool.android.reseauxmobiles.fileprovider", image.authority)

        // a tap on the support's id copies it
        val card = DataBindingUtil.getBinding<SupportCardBinding>(screen.requireView().findViewById<ViewGroup>(R.id.llSupports).getChildAt(0))!!
        // The tap goes to mButtonClose.
        card.mButtonClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
        // The copied text is the id with a "#" in front.
        assertEquals("#1001", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aSignedInUserDownloadsTheOfflineDatabaseAndTheMapShowsItsSupportsOffline() {
        val activity = start()
        // The download needs a signed-in user.
        signIn(activity)

        // the filters screen's update button downloads and imports the offline database
        val filters = openFilters(activity)
        val statuses = mutableListOf<String>()
        // Each status is recorded by class name, so the order of states can be checked afterwards.
        filters.settingsViewModel.dbUpdateStatus.observeForever { statuses.add(it.javaClass.simpleName) }
        filters.binding.supportPanel.actionButton.performClick()
        // Waiting for OnIdle after an OnSuccess means the download and import have finished, not
        // just begun.
        idleUntil { statuses.last() == "OnIdle" && "OnSuccess" in statuses }

        // offline, the map shows the database's supports as markers
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The drawer's toggle switches to offline mode.
        activity.menuBinding.muteToggle.performClick()
        val map = (screenOf(activity) as tool.android.reseauxmobiles.presentation.map.MapFragment).mMap!!
        // The camera moves only once the config reports offline, so the supports are read from the
        // downloaded database.
        idleUntil { activity.sharedViewModel.configTrigger.value?.serverStatus?.server_status?.contains("offline") == true }
        map.performGesture(CameraUpdateFactory.newLatLngZoom(LatLng(45.765, 4.84), 14f))
        idleUntil { map.markers.isNotEmpty() }
        // Four of the database's supports fall within the view at zoom 14 around that point.
        assertEquals(4, map.markers.size)
    }

    /** Signs a user in through the drawer header and the sign-in screen. */
    private fun signIn(activity: MainActivity) {
        // The sign-in screen will return this user.
        KickoffActivity.nextUser = FirebaseUser("uid-1", "Ann", "ann@example.org", null, null, "google.com", false)
        // Tapping the drawer header's settings layout starts the sign-in screen for a result.
        activity.menuBinding.mSettingsLayout.performClick()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        // The sign-in activity runs on the recorded intent, and its result is handed back to
        // MainActivity as the system would hand it.
        val screen = shadowOf(Robolectric.buildActivity(KickoffActivity::class.java, signIn.intent).setup().get())
        shadowOf(activity).receiveResult(signIn.intent, screen.resultCode, screen.resultIntent)
        idleUntil { activity.sharedViewModel.userStatus.value?.id == "uid-1" }
    }

    /** Runs the main looper until [done], while the background threads (server, import) work. */
    private fun idleUntil(done: () -> Boolean) {
        // Polls every 50 ms for at most 10 seconds, draining the main looper between checks so
        // that posted results get handled.
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // On timeout done() is still false, and the test fails here with no message.
        assertTrue(done())
    }

    @Test
    fun theDrawerMenuFollowsTheOfflineMode() {
        val activity = start()
        val menu = activity.menuBinding
        // The app starts online.
        assertEquals("Online", menu.mStatusText.text.toString())

        // the online toggle switches the shared offline mode, which the menu is bound to
        menu.muteToggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.sharedViewModel.offlineMode.value == true)
        assertEquals("Offline", menu.mStatusText.text.toString())
        // The toggle reads checked when online and unchecked when offline.
        assertFalse(menu.muteToggle.isChecked)
    }

    @Test
    fun theFiltersScreenShowsTheZonesAndOperatorsOfTheServersConfig() {
        val activity = start()
        val screen = openFilters(activity).requireView()
        val zones = screen.findViewById<android.widget.Spinner>(R.id.spinnerZones)
        // The spinner lists the config's zones in order.
        assertEquals(listOf("Zone Nord", "Zone Sud"), (0 until zones.adapter.count).map { zones.adapter.getItem(it).toString() })
        // the first zone's operators, one row each
        assertEquals(3, screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerOperators).adapter!!.itemCount)
    }

    @Test
    fun theMonitorOpensFromTheDrawerWithItsViewModel() {
        val telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)
        // A cell location is set before start() so the monitor has a telephony state to read.
        shadowOf(telephony).setCellLocation(GsmCellLocation())
        val activity = start()

        activity.binding.navigationView.menu.performIdentifierAction(R.id.monitorFragment, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.monitorFragment, activity.navController.currentDestination?.id)
        val monitor = screenOf(activity) as MonitorFragment
        // The monitor's view model has received a telephony status.
        assertTrue(monitor.monitorViewModel.telephonyStatus != null)
    }

    private fun openFilters(activity: MainActivity): tool.android.reseauxmobiles.presentation.settings.SettingsFragment {
        // Opens the filters screen from the drawer menu; the cast below throws if a different
        // screen shows.
        activity.binding.navigationView.menu.performIdentifierAction(R.id.filterFragment, 0)
        shadowOf(Looper.getMainLooper()).idle()
        return screenOf(activity) as tool.android.reseauxmobiles.presentation.settings.SettingsFragment
    }

    /**
     * The app's preferences file in private mode, read afresh on each access.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("MySharedPrefs", 0)

    @Test
    fun aDatePickedWithTheStartButtonShowsInItsTextAndIsSaved() {
        val activity = start()
        val filters = openFilters(activity)
        // the supports filter's start button (the binding's logoutButton) opens the date picker
        filters.binding.supportPanel.logoutButton.performClick()
        val picker = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // Calendar months are zero-based, hence the MARCH constant rather than a number.
        picker.updateDate(2024, java.util.Calendar.MARCH, 15)
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The same day at local midnight, built with GregorianCalendar, is what the picker is
        // expected to yield.
        val day = java.util.GregorianCalendar(2024, java.util.Calendar.MARCH, 15).time
        // in the format of the drawer's dates
        assertEquals(java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).format(day),
            filters.requireView().findViewById<TextView>(R.id.txtSupportChangeDateStart).text.toString())
        // Leaves the screen; the preference is read only after this.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The default of 0 makes a missing key fail.
        assertEquals(day.time, prefs.getLong("param_filter_support_change_date_start", 0))
    }

    @Test
    fun theFiltersScreensOfflineSwitchAndTheDrawersToggleAreOneMode() {
        val activity = start()
        val switch = openFilters(activity).binding.supportPanel.modeOfflineSwitch
        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // offline at once, and saved
        assertEquals("Offline", activity.menuBinding.mStatusText.text.toString())
        // The defaults in these reads are the opposite of the expected values, so a missing key
        // fails.
        assertTrue(prefs.getBoolean("param_mode_offline", false))

        // the drawer's toggle puts it back online, which the switch shows
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        activity.menuBinding.muteToggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prefs.getBoolean("param_mode_offline", true))
        // The reopened screen shows the switch as off.
        assertFalse(openFilters(activity).binding.supportPanel.modeOfflineSwitch.isChecked)
    }

    @Test
    fun aFailedDownloadLeavesItsMessageOnScreen() {
        val activity = start()
        signIn(activity)
        // the storage holds no archive there
        com.google.firebase.storage.FirebaseStorage.baseUrl = server.baseUrl() + "storage/missing/"

        val filters = openFilters(activity)
        val statuses = mutableListOf<String>()
        filters.settingsViewModel.dbUpdateStatus.observeForever { statuses.add(it.javaClass.simpleName) }
        filters.binding.supportPanel.actionButton.performClick()
        // Waits for a failure followed by the return to idle.
        idleUntil { statuses.last() == "OnIdle" && "OnFailure" in statuses }

        val text = filters.binding.supportPanel.statusText
        assertTrue(text.isShown)
        // The text is shown and begins with the HTTP status of the storage request; the full text
        // serves as the assertion's message.
        assertTrue(text.text.toString(), text.text.startsWith("Update failed: HTTP 404"))
    }

    @Test
    fun theLegendShowsALogoPerOperatorEnabledInTheFiltersAndOneFewerOnceOneIsSwitchedOff() {
        val activity = start()
        // Counts the LogoCopyrightView views anywhere under the map's legend.
        fun logos() = (screenOf(activity) as tool.android.reseauxmobiles.presentation.map.MapFragment).binding.layoutLegend
            .descendants.count { it is tool.android.reseauxmobiles.util.ui.LogoCopyrightView }
        // The legend fills in only after the config arrives, so the test waits for its logos.
        idleUntil { logos() > 0 }
        // One logo for each of the three operators enabled.
        assertEquals(3, logos())

        // the first operator of the zone switched off on the filters screen, then back to the map
        val operators = openFilters(activity).requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerOperators)
        // The row must be laid out for its view holder to exist; its check box unchecks the zone's
        // first operator.
        operators.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.chkOperator).performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Back on the map, the legend is rebuilt and then counted again.
        idleUntil { logos() > 0 }
        assertEquals(2, logos())
    }

    @Test
    fun theMapsShareItemOffersItsPictureFromTheAppsFileProvider() {
        val activity = start()
        // Calls the map screen's share item directly.
        screenOf(activity).onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.item_menu_fragment_map_share))
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        val image = shared.getParcelableExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertEquals("tool.android.reseauxmobiles.fileprovider", image.authority)
        // The shared picture is map.png.
        assertEquals("map.png", image.lastPathSegment)
    }

    @Test
    fun atAFreshStartThePhoneStateIsAskedOnceLocationHasAnswered() {
        // All three permissions are denied, as on a first install, so start() must ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        val activity = start()

        // location is asked alone; the phone state once the user has answered
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        // The first dialog asks for the two location permissions only.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), refusePermissions(activity))
        // The phone state is asked in a second dialog, only after location was refused.
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), refusePermissions(activity))
    }

    /** Refuses the next permission dialog the app opened, as the user would; gives the permissions it asked for. */
    private fun refusePermissions(activity: MainActivity): List<String> {
        // Robolectric records the permission request as an activity started for a result;
        // consuming it here means the next call sees the following request.
        val dialog = shadowOf(activity).nextStartedActivityForResult
        val asked = dialog.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        // Answers RESULT_OK with every asked permission denied, one result per name.
        shadowOf(activity).receiveResult(dialog.intent, android.app.Activity.RESULT_OK, android.content.Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(asked.size) { PackageManager.PERMISSION_DENIED }))
        shadowOf(Looper.getMainLooper()).idle()
        return asked.toList()
    }

    @Test
    fun aMonitorButtonAsksForThePermissionItStandsFor() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setCellLocation(GsmCellLocation())
        val activity = start()
        // The two start-up requests are refused, so the monitor's own requests come next.
        refusePermissions(activity)
        refusePermissions(activity)
        activity.binding.navigationView.menu.performIdentifierAction(R.id.monitorFragment, 0)
        shadowOf(Looper.getMainLooper()).idle()

        // each button, shown while its permission is missing and found by its label, asks for that permission
        fun tap(label: Int): List<String> {
            val found = ArrayList<View>()
            // With FIND_VIEWS_WITH_TEXT, findViewsWithText matches the views whose text contains
            // the label.
            screenOf(activity).requireView().findViewsWithText(found, activity.getString(label), View.FIND_VIEWS_WITH_TEXT)
            // single() throws unless exactly one view carries the label.
            found.single().performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return refusePermissions(activity)
        }
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), tap(R.string.monitor_grant_phone_state))
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), tap(R.string.monitor_grant_location))
    }

    @Test
    fun theProgressBarIsGoneOnceTheAccountIsDeleted() {
        val activity = start()
        signIn(activity)

        // the header's delete button, confirmed
        activity.menuBinding.menuButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The success toast marks the end of the background deletion.
        idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == activity.getString(R.string.account_delete_ok) }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun theConsentButtonsFormClosesWithAStatusThatTheAppThenHolds() {
        // Consent is unknown at start, so the form is needed.
        com.google.ads.consent.ConsentInformation.consentStatus = com.google.ads.consent.ConsentStatus.UNKNOWN
        val activity = start()

        // the header's consent button: the user picks personalized ads in the form
        activity.menuBinding.shareButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val status = activity.sharedViewModel.adsConsentStatus.value!!
        assertTrue(status.canRequestAds && status.personalized)
        // The application's config holds the same choice.
        assertTrue((activity.application as ApplicationReseauxMobiles).config.hasPersonalizedAds)
    }

    @Test
    fun afterAnErrorAPullReloadsTheSupportsAndStopsTheSpinner() {
        val activity = start()
        // The port is kept so that the restart below serves the same URL the app was given.
        val port = server.port()
        // With the server down, loading the support fails.
        server.stop()
        openSupports(activity, 1001L)
        val screen = screenOf(activity)
        val supports = androidx.lifecycle.ViewModelProvider(screen)[tool.android.reseauxmobiles.presentation.support.SupportFragmentViewModel::class.java]
        idleUntil { supports.errorState.value != null }

        // the server comes back on the same port, and the user pulls the cards down
        server = ReplacementServer.start(port)
        val swipe = screen.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.itemsswipetorefresh)
        // Actions 0, 2 and 1 are MotionEvent's down, move and up; y grows from 10 to 800 so the
        // pull is long enough to start a refresh.
        for ((action, y) in listOf(0 to 10f, 2 to 100f, 2 to 800f, 1 to 800f)) // down, moves, up
            // Each event is obtained at time zero and at x 100.
            swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 100f, y, 0))
        assertTrue(swipe.isRefreshing)
        // the layout tells its listener once the spinner is drawn in place; Robolectric draws no frames, so the test tells it
        (swipe.javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val cards = screen.requireView().findViewById<ViewGroup>(R.id.llSupports)
        // The reload yields one card, and the spinner stops.
        idleUntil { cards.childCount == 1 && !swipe.isRefreshing }
    }

    @Test
    fun withoutAdsConsentNoAdCardShows() {
        // Inside the EEA or an unknown region, with consent unknown, no ad may be requested.
        com.google.ads.consent.ConsentInformation.inEeaOrUnknown = true
        com.google.ads.consent.ConsentInformation.consentStatus = com.google.ads.consent.ConsentStatus.UNKNOWN
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setCellLocation(GsmCellLocation())
        val activity = start()
        openSupports(activity, 1001L)
        val cards = screenOf(activity).requireView().findViewById<ViewGroup>(R.id.llSupports)
        idleUntil { cards.childCount == 1 }
        // The native ad card stays hidden on the supports screen.
        assertEquals(View.GONE, cards.findViewById<View>(R.id.cvNativeAd).visibility)

        activity.binding.navigationView.menu.performIdentifierAction(R.id.monitorFragment, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // It stays hidden on the monitor screen too.
        assertEquals(View.GONE, screenOf(activity).requireView().findViewById<View>(R.id.cvNativeAd).visibility)
    }

    @Test
    fun withTheSensitiveDataShownTheSimCardShowsItsNumber() {
        val app = RuntimeEnvironment.getApplication()
        val telephony = app.getSystemService(TelephonyManager::class.java)
        shadowOf(telephony).apply {
            setCellLocation(GsmCellLocation())
            // The SIM's number, which the monitor is to show.
            setLine1Number("+33612345678")
            // Subscription 1 in slot 0 maps to this telephony manager, so the monitor's SIM view
            // reads the number set above.
            setTelephonyManagerForSubscriptionId(1, telephony)
        }
        shadowOf(app.getSystemService(android.telephony.SubscriptionManager::class.java)).setActiveSubscriptionInfoList(listOf(
            org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo()))
        val activity = start()
        activity.binding.navigationView.menu.performIdentifierAction(R.id.monitorFragment, 0)
        shadowOf(Looper.getMainLooper()).idle()

        val screen = screenOf(activity)
        // The show item reveals data that is otherwise masked.
        screen.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.item_menu_fragment_monitor_show))
        shadowOf(Looper.getMainLooper()).idle()
        val sims = DataBindingUtil.getBinding<app.cellinfo.databinding.MonitorBaseBinding>(screen.requireView())!!.stationsLayout
        val sim = DataBindingUtil.getBinding<app.cellinfo.databinding.MonitorSimBinding>(sims.getChildAt(0))!!
        // No transformation method means the number shows in clear.
        assertEquals(null, sim.mboundView14.transformationMethod)
        assertEquals("+33612345678", sim.mboundView14.text.toString())
    }

    @Test
    fun theSupportScreensMarkerStaysOneWhenTheSettingsComeAgain() {
        val activity = start()
        openSupports(activity, 1001L)
        val screen = screenOf(activity)
        // Reads the private cluster manager's algorithm to count the items it holds.
        val markers = (screen.javaClass.getDeclaredField("mClusterManagerSupport").apply { isAccessible = true }
            .get(screen) as com.google.maps.android.clustering.ClusterManager<*>).algorithm
        // Waits for the support's marker.
        idleUntil { markers.items.isNotEmpty() }

        // Setting the LiveData to its own value still notifies observers, so the settings are
        // delivered again.
        activity.sharedViewModel.appSettingsTrigger.value = activity.sharedViewModel.appSettingsTrigger.value
        shadowOf(Looper.getMainLooper()).idle()
        // There is still one item, so the settings coming again do not add a second marker.
        assertEquals(1, markers.items.size)
    }
}
