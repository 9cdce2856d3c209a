/*
 * Checks that SubscriptionEventsUseCase, over a SubscriptionMonitor, reports Loaded for two active
 * SIM subscriptions. It then gives one telephony source per subscription, each carrying its own
 * subscription id and SIM operator name. Each subscription gets its own TelephonyManager, which is
 * reached from the default one by subscription id.
 */
package subscription.sim

import android.Manifest
import android.app.Application
import android.content.Context
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import org.robolectric.RuntimeEnvironment
import app.telephony.TelephonyLiveData
import app.telephony.TelephonyStatusLiveData
import app.telephony.TelephonyStateMonitor
import event.EventObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import subscription.SubscriptionEvent
import subscriptionevents.SubscriptionEventsUseCase

@RunWith(RobolectricTestRunner::class)
class SubscriptionSourceTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    private val subscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

    private fun simManager(id: Int, operatorName: String): TelephonyManager {
        // TelephonyManager's constructor taking a Context and a subscription id is not public, so
        // it is called through reflection.
        val manager = ReflectionHelpers.callConstructor(
            TelephonyManager::class.java,
            ClassParameter.from(Context::class.java, context),
            ClassParameter.from(Int::class.javaPrimitiveType, id)
        )
        shadowOf(manager).setSimOperatorName(operatorName)
        // Registering it on the default manager's shadow makes a lookup by this subscription id
        // return this instance with its operator name.
        shadowOf(telephonyManager).setTelephonyManagerForSubscriptionId(id, manager)
        return manager
    }

    @Test
    fun twoSimsGiveTwoSourcesEachWithItsSubscription() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        simManager(1, "Operator A")
        simManager(2, "Operator B")
        // Ids 1 and 2 match the managers made above, in slots 0 and 1.
        shadowOf(subscriptionManager).setActiveSubscriptionInfoList(
            listOf(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo()
            )
        )
        val monitor = SubscriptionMonitor(
            context, subscriptionManager, telephonyManager,
            TelephonyStateMonitor.Factory(context), TelephonyLiveData.Factory(), TelephonyStatusLiveData
        )
        val useCase = SubscriptionEventsUseCase(
            SubscriptionSource(SubscriptionEventsLiveData(monitor), SubscriptionStatusLiveData(monitor))
        )
        val events = mutableListOf<SubscriptionEvent?>()
        // EventObserver hands each event over once; the first one received must be Loaded.
        useCase.execute().observeForever(EventObserver { events.add(it) })

        assertSame(SubscriptionEvent.Loaded, events.first())
        // Invoking the use case gives the per-subscription sources, expected in the order of the
        // active subscription list.
        val sources = useCase()
        assertEquals(2, sources.size)
        // Each source is observed before its value is read, so the value is filled in; !! fails
        // the test if it is not.
        val states = sources.map { source -> source.observeForever { }; source.value!! }
        assertEquals(listOf(1, 2), states.map { it.subscriptionId })
        assertEquals(listOf("Operator A", "Operator B"), states.map { it.simOperatorName })
    }
}
