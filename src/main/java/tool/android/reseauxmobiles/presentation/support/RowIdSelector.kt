/*
 * Returns a display row's id as Any?, the shared row-selector type.
 */
package tool.android.reseauxmobiles.presentation.support

import tool.android.module.data.domain.model.reseauxmobiles.api.support.AntenneDisplayRow

object RowIdSelector : (AntenneDisplayRow) -> Any?{
    override fun invoke(receiver: AntenneDisplayRow): Any? =
        receiver.id
}
