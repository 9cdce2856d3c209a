/*
 * Acts as a pure completion signal for four init sources and never reads their values.
 */
package tool.android.reseauxmobiles.presentation.map

import io.reactivex.functions.Function4
import app.log.Logger

class InitCombiner4A<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> : Function4<T1, T2, T3, T4, R> {
    // Only logs that all four init sources have emitted.
    @Suppress("UNCHECKED_CAST")
    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4
    ): R {
        Logger.log("isMapInitOk, isConfiginitOk, isSettingsInitOk, isFiltersSupportsInitOk")
        // Unchecked cast: callers must declare R as Unit, otherwise the result fails where it is
        // used.
        return Unit as R
    }
}
