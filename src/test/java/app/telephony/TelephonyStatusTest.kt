/*
 * Checks that TelephonyStatusUseCase, built from a TelephonyComponent over the shadow
 * TelephonyManager, turns the served cell list into a NetworkState whose identity and signal are
 * the registered cell's. statusWith grants phone-state and fine-location permission and sets the
 * operator, cells, cell location and an in-service state on the shadow. It then builds the
 * component and observes the result so its value can be read at once. Tests cover an LTE serving
 * cell among neighbours, a GSM cell with a three-digit MNC, equality of repeated reads and a
 * missing cell location.
 */
package app.telephony

import android.Manifest
import android.app.Application
import android.content.Context
import android.telephony.CellInfo
import android.telephony.CellLocation
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation
import org.robolectric.RuntimeEnvironment
import app.telephony.model.CellIdentity
import app.telephony.model.NetworkState
import app.telephony.model.SignalInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityGsmBuilder
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoGsmBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthGsmBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import telephonystatus.TelephonyStatusUseCase

@RunWith(RobolectricTestRunner::class)
class TelephonyStatusTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * One manager per test instance; statusWith reconfigures its shadow on every call, so a later
     * call replaces an earlier call's cells.
     */
    private val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /** Serves [cells] on [operator], then reads the status the monitor screen shows. */
    private fun statusWith(operator: String, cells: List<CellInfo>, location: CellLocation? = GsmCellLocation()): NetworkState {
        // Granted before the component is built, since the monitor reads cell info and the
        // operator from this manager.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(telephonyManager).apply {
            // The operator string is the MCC followed by the MNC, e.g. "20801" is MCC 208 and MNC
            // 01, matching the cells built in the tests.
            setNetworkOperator(operator)
            setAllCellInfo(cells)
            // The default is an empty GsmCellLocation; passing null exercises the path with no
            // location.
            setCellLocation(location)
            setServiceState(ServiceState().apply { state = ServiceState.STATE_IN_SERVICE })
        }
        val component = TelephonyComponent(
            telephonyManager, TelephonyStateMonitor.Factory(context), TelephonyLiveData.Factory(), TelephonyStatusLiveData
        )
        val status = TelephonyStatusUseCase(component).execute()
        status.observeForever { }
        // The value is read right after observing, so the whole chain has to produce it
        // synchronously; !! fails the test if it did not.
        return status.value!!
    }

    @Test
    fun registeredLteCellOfTheOperatorIsTheServingCellWithItsSignal() {
        // An unregistered cell of the same operator is listed first, so registration, not list
        // position, has to pick the serving cell.
        val neighbour = CellInfoLteBuilder.newBuilder().setRegistered(false)
            .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("208").setMnc("01").setCi(1).setTac(2).build())
            .build()
        val serving = CellInfoLteBuilder.newBuilder().setRegistered(true)
            .setCellIdentity(
                CellIdentityLteBuilder.newBuilder().setMcc("208").setMnc("01").setCi(12345).setTac(678)
                    .setPci(100).setEarfcn(6300).build()
            )
            .setCellSignalStrength(
                CellSignalStrengthLteBuilder.newBuilder().setRssi(-65).setRsrp(-95).setRsrq(-10).setRssnr(50)
                    .setTimingAdvance(3).build()
            )
            .build()

        // Operator 20801 splits into MCC 208 and MNC 01, the same as both cells, so only the
        // registered flag tells them apart.
        val status = statusWith("20801", listOf(neighbour, serving))

        val identity = status.cellIdentity as CellIdentity.LteCellInfo
        assertEquals(12345, identity.cid)
        // The LTE tracking area code 678 is exposed through the lac field.
        assertEquals(678, identity.lac)
        assertEquals(100, identity.pci)
        assertEquals(6300, identity.earfcn)
        val signal = status.cellSignal as SignalInfo.LteSignalInfo
        // dBm and level are read back from the builder's own CellSignalStrength instead of fixed
        // numbers, so the test follows however the platform derives them from its inputs.
        assertEquals(serving.cellSignalStrength.dbm, signal.dBm)
        assertEquals(serving.cellSignalStrength.level, signal.bars)
        // Timing advance 3, set on the signal strength, comes through unchanged.
        assertEquals(3, signal.timingAdvance)
    }

    @Test
    fun gsmCellOfAThreeDigitMncKeepsArfcnBsicAndTimingAdvance() {
        val serving = CellInfoGsmBuilder.newBuilder().setRegistered(true)
            .setCellIdentity(
                CellIdentityGsmBuilder.newBuilder().setMcc("310").setMnc("260").setCid(4321).setLac(55)
                    .setArfcn(60).setBsic(5).build()
            )
            .setCellSignalStrength(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-80).setBer(2).setTimingAdvance(7).build())
            .build()

        // The MCC takes the first three digits and the remaining three are the MNC, so the MNC
        // must be kept whole as "260".
        val status = statusWith("310260", listOf(serving))

        val identity = status.cellIdentity as CellIdentity.GsmCellInfo
        assertEquals("260", identity.mnc)
        assertEquals(4321, identity.cid)
        assertEquals(60, identity.arfcn)
        assertEquals(5, identity.bsic)
        val signal = status.cellSignal as SignalInfo.GsmSignalInfo
        // Only the sign is checked, because the exact value depends on how the platform derives it
        // from rssi -80.
        assertTrue(signal.dBm!! < 0)
        assertEquals(7, signal.timingAdvance)
    }

    /**
     * Built once and served in two separate calls, so both reads see the same cell data.
     */
    private val lteCell = CellInfoLteBuilder.newBuilder().setRegistered(true)
        .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("208").setMnc("01").setCi(7).setTac(8).build())
        .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRssi(-65).setRsrp(-95).build())
        .build()

    @Test
    fun theSameCellAndSignalReadTwiceAreOneSetEntryEach() {
        // Two separate chains read the same cell. Set sizes of 1 require the identity and signal
        // types to compare equal by value and share hash codes.
        val reads = listOf(statusWith("20801", listOf(lteCell)), statusWith("20801", listOf(lteCell)))
        assertEquals(1, reads.map { it.cellIdentity }.toSet().size)
        assertEquals(1, reads.map { it.cellSignal }.toSet().size)
    }

    @Test
    fun withNoCellLocationTheServingCellStillComes() {
        // With a null cell location the identity still comes from the registered cell in the list,
        // ci 7.
        val identity = statusWith("20801", listOf(lteCell), location = null).cellIdentity as CellIdentity.LteCellInfo
        assertEquals(7, identity.cid)
    }
}
