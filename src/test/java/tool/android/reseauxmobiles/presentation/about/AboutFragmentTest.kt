/*
 * Adds AboutFragment to the test host with a navigation graph built by hand. It checks that the
 * privacy button both posts its view event and navigates with the policy URL. The graph holds two
 * bare destinations: 1 is the start and 2 is the target of the global web-view action, so the
 * current destination's id shows whether navigation happened.
 */
package tool.android.reseauxmobiles.presentation.about

import android.widget.Button
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tool.android.reseauxmobiles.presentation.sharedViewModelForScreens
import org.robolectric.annotation.Config
import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.ScreenHostActivity
import tool.android.reseauxmobiles.presentation.ScreenHostApplication
import tool.android.reseauxmobiles.presentation.SharedViewModel
import tool.android.reseauxmobiles.presentation.about.AboutFragmentViewModel.ViewEvent.PrivacyPolicyClicked

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class AboutFragmentTest {

    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun privacyButtonPostsItsEventAndOpensThePolicyPage() {
        val activity = Robolectric.buildActivity(ScreenHostActivity::class.java).setup().get()
        // Registered before the fragment is added, so the model is in place whenever the fragment
        // first asks for it.
        activity.viewModels[SharedViewModel::class.java] = sharedViewModel()
        val navController = NavController(activity).apply {
            navigatorProvider.addNavigator(ScreenNavigator())
            val screen = navigatorProvider.getNavigator(ScreenNavigator::class.java)
            graph = navigatorProvider.getNavigator(NavGraphNavigator::class.java).createDestination().apply {
                addDestination(screen.createDestination().apply { id = 1 })
                addDestination(screen.createDestination().apply { id = 2 })
                setStartDestination(1)
                putAction(R.id.action_global_webviewFragment, NavAction(2))
            }
        }
        // Because the controller is attached to the content view, the fragment's view-tree lookup
        // of its NavController finds this one.
        Navigation.setViewNavController(activity.findViewById(android.R.id.content), navController)
        val fragment = AboutFragment()
        // commitNow creates the fragment and its view synchronously, so the view can be queried on
        // the next lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val posted = mutableListOf<Any>()
        // observeForever needs no lifecycle owner, so every event posted from here on is recorded.
        fragment.aboutViewModel.value.viewEvent.observeForever { posted += it.peekContent() }

        fragment.requireView().findViewById<Button>(R.id.btn_privacy_policy).performClick()

        assertTrue(posted.single() is PrivacyPolicyClicked)
        assertEquals(2, navController.currentDestination!!.id)
        // The expected URL is the privacy-policy string formatted with "day". It must arrive as
        // the "url" argument of the new back-stack entry.
        assertEquals(
            activity.getString(R.string.app_privacy_policy_url, "day"),
            navController.currentBackStackEntry!!.arguments!!.getString("url")
        )
    }

    private fun sharedViewModel() = sharedViewModelForScreens(RuntimeEnvironment.getApplication())
}
