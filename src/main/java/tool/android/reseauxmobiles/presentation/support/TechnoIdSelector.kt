/*
 * Returns the techno_id of a row's techno, or null when the row has none.
 */
package tool.android.reseauxmobiles.presentation.support

import tool.android.module.data.domain.model.reseauxmobiles.api.support.AntenneDisplayRow

object TechnoIdSelector : (AntenneDisplayRow) -> Any?{
    override fun invoke(receiver: AntenneDisplayRow): Any? = receiver.techno?.techno_id
}
