/*
 * Returns the deb field of a row's bande, typed as Any?.
 */
package tool.android.reseauxmobiles.presentation.support

import tool.android.module.data.domain.model.reseauxmobiles.api.support.AntenneDisplayRow

object BandeStartSelector : (AntenneDisplayRow) -> Any?{
    override fun invoke(receiver: AntenneDisplayRow): Any? = receiver.bande.deb
}
