package tool.android.reseauxmobiles

import android.Manifest
import android.content.ComponentName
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
        server = ReplacementServer.start(0)
        // Picasso takes its context from its own provider, which the library's manifest declares
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        System.setProperty("reseauxmobiles.api.url", server.baseUrl())
        System.setProperty("storage.base.url", server.baseUrl())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )
        // The recording service the activity binds to: the real one, built by the app's graph
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(Service::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, Service::class.java), service.onBind(null))
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("reseauxmobiles.api.url")
        System.clearProperty("storage.base.url")
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theAppStartsOnItsFirstScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is ApplicationReseauxMobiles)
        val activity = start()

        assertEquals(R.id.mapFragment, activity.navController.currentDestination?.id)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.binding.drawerLayout.getDrawerLockMode(GravityCompat.START))

        // A picture of the screen, as the user sees it
        val decor = activity.window.decorView
        val width = if (decor.width > 0) decor.width else 1080
        val height = if (decor.height > 0) decor.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File("target/start-screen.png").absoluteFile
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Start screen saved to $file")
    }

    @Test
    fun theDrawerLeadsToAnotherScreenAndLocksThere() {
        val activity = start()

        activity.binding.drawerLayout.openDrawer(GravityCompat.START)
        activity.binding.navigationView.menu.performIdentifierAction(R.id.aboutFragment, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.aboutFragment, activity.navController.currentDestination?.id)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.binding.drawerLayout.getDrawerLockMode(GravityCompat.START))
    }

    @Test
    fun backOnTheFirstScreenAsksAndTheExitButtonQuits() {
        val activity = start()

        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
