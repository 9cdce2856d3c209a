/*
 * Combines three init results into a config-and-settings pair and ignores the first result.
 */
package tool.android.reseauxmobiles.presentation.map

import io.reactivex.functions.Function3
import app.log.Logger
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Config
import tool.android.module.data.domain.model.settings.app.AppSettings

class InitCombiner3<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
    // Pairs the config with the settings once all three init sources have emitted.
    @Suppress("UNCHECKED_CAST")
    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3
    ) : R {
        // The casts depend on argument order and throw ClassCastException if the sources are
        // passed in another order.
        val settings = t3 as AppSettings
        val config = t2 as Config
        Logger.log("isMapInitOk, isConfiginitOk, isSettingsInitOk")
        // Config comes first even though it arrives second; R must be a Pair, or the caller fails
        // on use.
        return Pair(config, settings) as R
    }
}
