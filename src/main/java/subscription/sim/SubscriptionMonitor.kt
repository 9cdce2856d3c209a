/*
 * Builds two lists of telephony LiveData, one entry per active SIM subscription, and reports
 * subscription changes to one listener. start rebuilds both lists, falling back to a single entry
 * without a subscription ID when none exist, then calls onStarted and registers for change
 * callbacks; stop unregisters. The listener must be set before start to receive onStarted. List
 * building and registration require READ_PHONE_STATE.
 */
package subscription.sim

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.log.Logger
import app.subscription.SubscriptionListener
import app.subscription.SubscriptionStatus
import app.telephony.TelephonyLiveData
import app.telephony.TelephonyStatusLiveData
import app.telephony.TelephonyStateMonitor
import app.telephony.model.NetworkState
import app.telephony.model.TelephonyStatus
import event.Event

/**
 * Tracks the active SIM subscriptions and builds live data for each of them.
 *
 * @param context Application context.
 * @param telephonyManager System telephony access helper.
 * @param infoFactory SIM status info monitor factory.
 * @param entryFactory Obtain telephony live data.
 */
class SubscriptionMonitor(
    private val context: Context,
    private val subscriptionManager: SubscriptionManager?,
    private val telephonyManager: TelephonyManager,
    private val infoFactory: TelephonyStateMonitor.Factory,
    private val entryFactory: TelephonyLiveData.Factory,
    private val cardFactory: TelephonyStatusLiveData.Companion)
{

    /**
     * Only one listener is held; each LiveData wrapper overwrites it in onActive.
     */
    var listener: SubscriptionListener? = null

    /**
     * start assigns a new list instead of mutating this one, so holders of an old reference keep
     * the previous entries.
     */
    var cardLiveDataList: List<LiveData<Event<TelephonyStatus>>> = mutableListOf()

    /**
     * Index i here and in cardLiveDataList comes from the same subscription.
     */
    var subscriptionLiveDataList: List<LiveData<NetworkState>> = mutableListOf()


    /**
     * Each change is logged per subscription and forwarded as one Changed status; the lists are
     * not rebuilt, so new subscriptions appear only after another start.
     */
    private val subscriptionsListener = object : SubscriptionManager.OnSubscriptionsChangedListener() {

        override fun onSubscriptionsChanged() {

            Logger.logger.log("####0 onSubscriptionsChanged")

            // A null manager or list skips the logging but still notifies the listener below.
            subscriptionManager?.activeSubscriptionInfoList?.let {
                it.forEach { subscriptionInfo ->
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.READ_PHONE_STATE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        val activeSubscriptionInfo =
                            subscriptionManager?.getActiveSubscriptionInfo(subscriptionInfo.subscriptionId)
                        Logger.logger.log("####0 onSubscriptionsChanged: $activeSubscriptionInfo")
                    }
                }
            }

            listener?.onStatusChanged(
                SubscriptionStatus.Changed
            )
        }
    }

    /**
     * NewApi is suppressed because createForSubscriptionId is reached only behind the SDK_INT >= N
     * checks.
     */
    @SuppressLint("NewApi")
    fun start() {

        // Reset first so that, without the permission, both lists end up empty instead of keeping
        // entries from a previous start.
        cardLiveDataList = mutableListOf()
        subscriptionLiveDataList = mutableListOf()

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Example: active SIMs with IDs 1 and 2 give two entries per list, in the system's
            // order; on API 24 and later each entry uses a TelephonyManager bound to its ID, below
            // that both share the default one.
            subscriptionManager?.activeSubscriptionInfoList?.let {
                cardLiveDataList = it.map {
                    entryFactory(
                        infoFactory(
                            it.subscriptionId,

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                telephonyManager.createForSubscriptionId(
                                    it.subscriptionId
                                )
                            } else {
                                telephonyManager
                            }
                        )
                    )
                }.toMutableList()

                // This list makes its own infoFactory calls per subscription, not reusing those
                // made for cardLiveDataList.
                subscriptionLiveDataList = it.map {
                    cardFactory(
                        infoFactory(
                            it.subscriptionId,

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                telephonyManager.createForSubscriptionId(
                                    it.subscriptionId
                                )
                            } else {
                                telephonyManager
                            }
                        )
                    )
                }.toMutableList()
            }

            // Without any active subscription, fall back to the default telephony manager.
            if (cardLiveDataList.isEmpty() && subscriptionLiveDataList.isEmpty()) {

                // Also reached when subscriptionManager is null; each list then holds exactly one
                // entry built with INVALID_SUBSCRIPTION_ID.
                cardLiveDataList =
                    arrayListOf(
                        entryFactory(
                            infoFactory(
                                SubscriptionManager.INVALID_SUBSCRIPTION_ID,
                                telephonyManager)
                        )
                    )

                subscriptionLiveDataList =
                    arrayListOf(
                        cardFactory(
                            infoFactory(
                                SubscriptionManager.INVALID_SUBSCRIPTION_ID,
                                telephonyManager)
                        )
                    )
            }
        }

        // Called even without the permission, after the lists are final, so a listener reading
        // them sees the rebuilt ones.
        listener?.onStarted()

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            subscriptionManager?.addOnSubscriptionsChangedListener(
                subscriptionsListener
            )
        }
    }

    @SuppressLint("NewApi")
    fun stop(){
        // If the permission was revoked after start, removal is skipped and the callback stays
        // registered.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            subscriptionManager?.removeOnSubscriptionsChangedListener(
                subscriptionsListener
            )
        }
    }

}
