/*
 * Builds a NavHostController on the app's nav_graph, with ScreenNavigator taking the graph's
 * fragment destinations. It then walks the routes one after another and, after each, checks the
 * current destination and the arguments on the back stack entry.
 */
package tool.android.reseauxmobiles

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import screen.SupportFragmentArgs
import tool.android.reseauxmobiles.presentation.map.MapFragmentDirections

/**
 * The navigation graph takes the routes the screens ask for: map to a support with its ids and
 * position, map to the filters, and the web page from anywhere.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationGraphTest {

    /** Stands where the fragments go: records the destination without a fragment manager. */
    @Navigator.Name("fragment")
    class ScreenNavigator : Navigator<NavDestination>() {
        /**
         * A plain NavDestination lets the graph's fragment destinations inflate without their
         * fragment classes; the base Navigator's navigate and pop are used unchanged.
         */
        override fun createDestination() = NavDestination(this)
    }

    private fun controller() = NavHostController(RuntimeEnvironment.getApplication()).apply {
        // The navigator must be registered before setGraph, because inflating the graph and
        // entering its start destination look the navigator up by its name.
        navigatorProvider.addNavigator(ScreenNavigator())
        setGraph(R.navigation.nav_graph)
    }

    @Test
    fun theScreensRoutesReachTheirDestinationsWithTheirArguments() {
        val nav = controller()
        assertEquals(R.id.mapFragment, nav.currentDestination?.id)

        nav.navigate(
            R.id.action_mapFragment_to_supportFragment,
            SupportFragmentArgs(longArrayOf(12L, 34L), 48.85f, 2.35f, "12, 34").toBundle()
        )
        assertEquals(R.id.supportFragment, nav.currentDestination?.id)
        val args = SupportFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertArrayEquals(longArrayOf(12L, 34L), args.listSupportsIds)
        // A delta of zero demands the exact float back.
        assertEquals(48.85f, args.latitude, 0f)
        assertEquals(2.35f, args.longitude, 0f)

        // Actions are looked up from the current destination, so returning to the map makes its
        // action to the filters available again.
        nav.popBackStack()
        nav.navigate(MapFragmentDirections.actionMapFragmentToFilterFragment())
        assertEquals(R.id.filterFragment, nav.currentDestination?.id)

        // A global action, taken here from the filters screen.
        nav.navigate(R.id.action_global_webviewFragment, android.os.Bundle().apply {
            putString("url", "https://example.org/privacy")
            putString("title", "Privacy")
        })
        assertEquals(R.id.webviewFragment, nav.currentDestination?.id)
        assertEquals("https://example.org/privacy", nav.currentBackStackEntry!!.arguments!!.getString("url"))
    }
}
