/*
 * Callback the ads SDK invokes once its start-up finishes; it only logs the reported status
 * through the shared Logger and changes no state.
 */
package ads

import app.log.Logger
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Logs the end of the ads SDK's start (ApplicationReseauxMobiles). */
class AdsInitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        Logger.logger.log("OnInitializationComplete: $initializationStatus")
    }
}
