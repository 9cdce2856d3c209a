/*
 * Returns a display row's azimut as Any?, the shared row-selector type.
 */
package tool.android.reseauxmobiles.presentation.support

import tool.android.module.data.domain.model.reseauxmobiles.api.support.AntenneDisplayRow

object AzimutSelector : (AntenneDisplayRow) -> Any? {
    override fun invoke(receiver: AntenneDisplayRow): Any? = receiver.azimut

}
