/*
 * Runs the settings screen without a Hilt graph. HostApplication and HostActivity implement
 * GeneratedComponentManager and return hand-made components: one answers the fragment-context
 * flag, and the other builds a fragment component whose inject does nothing. launch gives the
 * shared view model a SettingsSaver that appends to saved, seeds it with a one-zone config and the
 * starting settings, and gives the fragment's own view model a status source backed by status plus
 * no-op update and reset actions. Each test changes a control or a live value and idles the main
 * looper. It then checks either the views or, after pausing, the last saved settings.
 */
package tool.android.reseauxmobiles.presentation.settings

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.settings.SettingsSaver
import app.settings.ui.HiltInjectable
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import db.update.domain.DbResetter
import db.update.domain.DbUpdateStatusSource
import dbupdate.UpdateDbUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Operator
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Param
import tool.android.module.data.domain.model.reseauxmobiles.api.config.ServerParams
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Sim
import tool.android.module.data.domain.model.reseauxmobiles.api.config.TechnosParamsByType
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Zone
import tool.android.module.data.domain.model.reseauxmobiles.db.DbUpdateStatus
import tool.android.module.data.domain.model.settings.app.AppSettings
import tool.android.module.data.domain.model.settings.app.MapStyle
import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.SharedViewModel
import tool.android.reseauxmobiles.presentation.sharedViewModelForScreens

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = SettingsFragmentTest.HostApplication::class)
class SettingsFragmentTest {

    /** A plain application standing for the Hilt application: it answers the fragment context flag. */
    class HostApplication : Application(), GeneratedComponentManager<Any> {
        /**
         * The object also implements GeneratedComponent because Hilt's EntryPoints accepts only
         * such components or managers of them. The empty set means nothing sets the flag, so Hilt
         * keeps its default.
         */
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /** A plain activity hosting the screen: it stands for the Hilt entry point and builds the shared view model. */
    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        /**
         * Must be assigned before any view model is requested from this activity; lateinit throws
         * if the factory reads it first.
         */
        lateinit var sharedFactory: () -> SharedViewModel

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so views inflated later resolve the app's
            // attributes.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        /**
         * Hilt's fragment component manager asks the activity for this entry point. fragment()
         * hands back the same builder, and build() returns a component with an empty inject, so
         * nothing is filled by injection and the test sets viewModelFactory itself.
         */
        override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = object : FragmentComponent, HiltInjectable, GeneratedComponent {
                    override fun inject() {}
                }
            }
        }

        /**
         * Whatever class is asked for, this factory returns the result of sharedFactory. The
         * unchecked cast holds only while SharedViewModel is the one class requested through it.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = sharedFactory() as T
            }
    }

    /**
     * Every AppSettings the saver receives, in order; tests read the last one.
     */
    private val saved = mutableListOf<AppSettings>()
    /**
     * Starts idle; updateProgressIsShown pushes a progress value into it after launch.
     */
    private val status = MutableLiveData<DbUpdateStatus>(DbUpdateStatus.OnIdle)

    /**
     * One zone with one operator, whose single SIM lists the 4G and 5G params, plus support and
     * data technology lists keyed by the same type names.
     */
    private val config = Config(
        null, null,
        ServerParams(
            zones = mutableListOf(Zone(0, "Zone", 2.0, 46.0, 6, mutableListOf(
                Operator(10, "Operator A", Color.RED, ByteArray(0), mutableListOf(Sim(1, mutableListOf(Param(4, "4G"), Param(5, "5G")))))))),
            supportsTechnos = mutableListOf(TechnosParamsByType("4G", mutableListOf(Param(40, "LTE"))), TechnosParamsByType("5G", mutableListOf(Param(50, "NR")))),
            dataTechnos = mutableListOf(TechnosParamsByType("4G", mutableListOf(Param(41, "LTE"))))
        )
    )

    private fun launch(settings: AppSettings): Pair<ActivityController<HostActivity>, SettingsFragment> {
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        val activity = controller.get()
        // The lambda runs only when the activity's factory is first asked. It then pushes the
        // config and the given settings into the new shared view model, so the screen starts from
        // them.
        activity.sharedFactory = {
            sharedViewModelForScreens(activity, SettingsSaver { saved.add(it) }).also {
                it.configTrigger.value = config
                it.appSettingsTrigger.value = settings
            }
        }
        // setup takes the activity through create, start and resume before the fragment is added.
        controller.setup()
        val fragment = SettingsFragment()
        // Set before the transaction so the fragment uses it. It ignores modelClass and always
        // builds a SettingsFragmentViewModel.
        fragment.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SettingsFragmentViewModel(
                object : DbUpdateStatusSource { override fun getUpdateStatus() = status },
                object : UpdateDbUseCase { override fun update() {} },
                object : DbResetter { override fun reset() {} }
            ) as T
        }
        // commitNow builds the view at once; idling then delivers pending live-data values, so the
        // controls show the starting settings.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return controller to fragment
    }

    @Test
    fun supportsFilterToggledIsSavedWhenLeaving() {
        val (controller, fragment) = launch(AppSettings())
        val switch = fragment.binding.supportPanel.supportsSwitch
        // Default AppSettings leave the supports switch on.
        assertTrue(switch.isChecked)
        switch.performClick()
        ShadowLooper.idleMainLooper()
        // The test reads saved only after pausing, so it checks the value saved when the screen is
        // left, not on the click.
        controller.pause()
        assertFalse(saved.last().showSupports)
    }

    @Test
    fun mapStyleChosenIsSaved() {
        val (controller, fragment) = launch(AppSettings().apply { selectedMapStyle = MapStyle.TERRAIN })
        val group = fragment.binding.mapStylePanel.mapStyleGroup
        // The TERRAIN style given at launch must have checked the terrain button.
        assertEquals(R.id.radioMapStyleTerrain, group.checkedRadioButtonId)
        group.check(R.id.radioMapStyleSatellite)
        ShadowLooper.idleMainLooper()
        controller.pause()
        assertEquals(MapStyle.SATELLITE, saved.last().selectedMapStyle)
    }

    @Test
    fun updateProgressIsShown() {
        val (_, fragment) = launch(AppSettings())
        // 50 of 200 is 25 percent, which gives both the title text "25 %" and the bar value 25
        // checked below.
        status.value = DbUpdateStatus.OnProgress(50, 200)
        ShadowLooper.idleMainLooper()
        val panel = fragment.binding.supportPanel
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.progress).visibility)
        assertEquals("25 %", panel.titleText.text.toString())
        assertEquals(25, panel.progressBar.progress)
    }

    @Test
    fun aFilterWithNoValueChecksItsDefaultButton() {
        val (_, fragment) = launch(AppSettings().apply { selectedMapStyle = MapStyle.TERRAIN })
        // All three values are set to null after launch, even though TERRAIN was checked at first;
        // each group must then fall back to its default button.
        fragment.settingsViewModel.filterDataCollectedFrom.value = null
        fragment.settingsViewModel.filterSupportChange.value = null
        fragment.settingsViewModel.mapStyle.value = null
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.radioDataCollectedFromEveryone, fragment.binding.dataPanel.fromGroup.checkedRadioButtonId)
        assertEquals(R.id.radioSupportChangeAll, fragment.binding.supportPanel.supportChangeGroup.checkedRadioButtonId)
        assertEquals(R.id.radioMapStyleNormal, fragment.binding.mapStylePanel.mapStyleGroup.checkedRadioButtonId)
    }
}
