/*
 * Turns an emitter into the pair of its antenna list and techno. This is the input shape
 * AntennaRowsBuilder takes, so the two calls chain directly.
 */
package tool.android.reseauxmobiles.presentation.support

import tool.android.module.data.domain.model.reseauxmobiles.api.support.Antenne
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Emetteur
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Techno

object EmitterAntennaMapper : (Emetteur) -> Pair<List<Antenne>, Techno?> {
    override fun invoke(emitter: Emetteur)= emitter.antennes to emitter.techno
}
