/*
 * Stores the per-zone operator check map in app settings as new mutable containers.
 */
package app.settings.ui

import app.log.Logger
import tool.android.reseauxmobiles.presentation.settings.SettingsFragment

class OperatorsObserver(private val fragment: SettingsFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val chkOperators = p1 as Map<Int, Map<Long, Pair<Boolean, List<Triple<Long, Long, Boolean>>>>>?
        Logger.logger.log("chkOperators observer: $chkOperators")
        // mapValues builds new maps at both levels and toMutableList copies each list, so edits to
        // chkOperators leave the observed containers alone; null throws at !!.
        fragment.mAppSettings.chkOperators = chkOperators!!.mapValues { (_, ops) -> ops.mapValues { (_, op) -> Pair(op.first, op.second.toMutableList()) }.toMutableMap() }.toMutableMap()
    }
}
