/*
 * Boots the real ApplicationReseauxMobiles under Robolectric, takes its generated component and
 * builds a view model component from it, to check that two view models can be created.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tool.android.reseauxmobiles.ApplicationReseauxMobiles
import tool.android.reseauxmobiles.presentation.ServiceViewModel
import tool.android.reseauxmobiles.presentation.SharedViewModel

/** The graph builds from the Application (HiltApplicationBase's supplier) and hands out the shared view models. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationReseauxMobiles::class)
class AppComponentTest {

    @Test
    fun theApplicationsGraphHandsOutTheSharedViewModels() {
        val application = RuntimeEnvironment.getApplication() as ApplicationReseauxMobiles
        val component = application.generatedComponent() as AppComponent

        // The view model component takes the app component, a null second argument and an empty
        // SavedStateHandle. Its map is keyed by class name and holds providers.
        val viewModels = ViewModelComponentImpl(component, null, SavedStateHandle()).hiltViewModelMap

        // get() on a provider builds the view model, so each assertion also proves that its
        // dependencies resolve.
        assertTrue(viewModels[SharedViewModel::class.java.name]!!.get() is SharedViewModel)
        assertTrue(viewModels[ServiceViewModel::class.java.name]!!.get() is ServiceViewModel)
    }
}
