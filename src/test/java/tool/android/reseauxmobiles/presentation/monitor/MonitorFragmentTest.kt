/*
 * Checks the monitor screen on a Robolectric phone shadowed with one registered LTE cell and two
 * active SIMs. The first test takes MonitorFragmentViewModel from the application's generated Hilt
 * component, so it keeps its real dependencies. It then plants that view model in the fragment's
 * ViewModelStore on attach, hosts the fragment in ScreenHostActivity, idles the main looper and
 * reads the bound views. The second test inflates the cell-identity layout alone and checks that
 * binding a known cell after an unknown one makes the panel visible again.
 */
package tool.android.reseauxmobiles.presentation.monitor

import android.Manifest
import android.content.Context
import android.os.Looper
import android.telephony.ServiceState
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import app.cellinfo.databinding.CellInfoBinding
import app.cellinfo.databinding.MonitorBaseBinding
import app.cellinfo.databinding.MonitorSimBinding
import app.cellinfo.databinding.MonitorPhoneCardBinding
import app.di.AppComponent
import app.di.ViewModelComponentImpl
import app.telephony.model.CellIdentity
import android.view.View
import tool.android.reseauxmobiles.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import tool.android.reseauxmobiles.ApplicationReseauxMobiles
import tool.android.reseauxmobiles.presentation.ScreenHostActivity
import tool.android.reseauxmobiles.presentation.SharedViewModel
import tool.android.reseauxmobiles.presentation.sharedViewModelForScreens

/** The monitor screen, with its view model from the application's graph, on a shadowed phone with two SIMs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationReseauxMobiles::class)
class MonitorFragmentTest {

    @Test
    fun showsTheServingLteCellAndOneCardPerSim() {
        val application = RuntimeEnvironment.getApplication() as ApplicationReseauxMobiles
        // Granted before the view model is built, so the phone-state and location reads it
        // triggers see these permissions.
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        val telephony = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // setRegistered(true) marks this as the serving cell. Its identity gives the expected
        // values below: CI 12345 shows as the cid and TAC 678 as the area code.
        val serving = CellInfoLteBuilder.newBuilder().setRegistered(true)
            .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("208").setMnc("01").setCi(12345).setTac(678).build())
            .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRssi(-65).setRsrp(-95).build())
            .build()
        shadowOf(telephony).apply {
            // 20801 joins the cell's MCC 208 and MNC 01, so the operator and the cell agree.
            setNetworkOperator("20801")
            setNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
            setAllCellInfo(listOf(serving))
            setCellLocation(GsmCellLocation())
            setServiceState(ServiceState().apply { state = ServiceState.STATE_IN_SERVICE })
            // Both subscription ids resolve to this same shadowed TelephonyManager, so each SIM
            // reports the same LTE cell. This is why the second SIM's row also shows 678.
            setTelephonyManagerForSubscriptionId(1, telephony)
            setTelephonyManagerForSubscriptionId(2, telephony)
        }
        // Two active subscriptions, in slots 0 and 1, give the two rows counted in stationsLayout.
        shadowOf(application.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(listOf(
            SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo()
        ))
        val component = application.generatedComponent() as AppComponent
        // The entry is looked up by the view model's class name in hiltViewModelMap; the !! fails
        // the test if the graph has no such entry.
        val monitorViewModel = ViewModelComponentImpl(component, null, SavedStateHandle())
            .hiltViewModelMap[MonitorFragmentViewModel::class.java.name]!!.get() as MonitorFragmentViewModel

        val activity = Robolectric.buildActivity(ScreenHostActivity::class.java).setup().get()
        // Set before the fragment is added below, so the shared view model is already in place
        // when the screen needs it.
        activity.viewModels[SharedViewModel::class.java] = sharedViewModelForScreens(activity)
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                // This key matches the one ViewModelProvider uses for an unkeyed view model, so
                // the fragment's own lookup returns this instance instead of creating one. Attach
                // runs before the fragment's onCreate, so the entry is there in time.
                f.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + MonitorFragmentViewModel::class.java.canonicalName, monitorViewModel)
            }
        }, false)
        val fragment = MonitorFragment()
        // commitNow creates the view at once. The idle that follows runs work the view model
        // posted to the main thread, so the bindings hold the telephony values.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = DataBindingUtil.getBinding<MonitorBaseBinding>(fragment.requireView())!!
        // The casts throw ClassCastException if the screen or its included card is inflated from a
        // different layout.
        val phone = (screen as app.cellinfo.databinding.MonitorScreenBinding).includedButtons as MonitorPhoneCardBinding
        assertEquals("LTE", phone.networkLabel.text.toString())
        assertEquals("12345", phone.cidText.text.toString())
        assertEquals("TAC", phone.areaCodeLabel.text.toString())
        assertEquals("678", phone.lacText.text.toString())
        assertEquals(2, screen.stationsLayout.childCount)
        val secondSim = DataBindingUtil.getBinding<MonitorSimBinding>(screen.stationsLayout.getChildAt(1))!!
        // mboundView8 is a generated field used as it stands; it carries the second SIM's area
        // code.
        assertEquals("678", secondSim.mboundView8.text.toString())
    }

    @Test
    fun theCellPanelShowsAgainForAKnownNetworkAfterAnUnknownOne() {
        val activity = Robolectric.buildActivity(ScreenHostActivity::class.java).setup().get()
        // Inflated with no parent, fragment or view model, so only the layout's own binding
        // expressions run.
        val panel = DataBindingUtil.inflate<CellInfoBinding>(activity.layoutInflater, R.layout.fragment_monitor_sim_cell_identity, null, false)
        panel.setSimInfo(CellIdentity.UnknownCellInfo)
        panel.executePendingBindings()
        // executePendingBindings applies each value at once. The unknown cell is therefore fully
        // bound before the LTE one, and the check shows the visibility set for it does not stick.
        panel.setSimInfo(CellIdentity.LteCellInfo("208", "01", 12345, 678))
        panel.executePendingBindings()
        assertEquals(View.VISIBLE, panel.cellInfoLayout.visibility)
    }
}
