/*
 * Flattens an antenna list into display rows, one row per band of each antenna. Every row takes
 * its antenna's id, azimuth and height, and all rows share the single techno paired with the list.
 */
package tool.android.reseauxmobiles.presentation.support

import tool.android.module.data.domain.model.reseauxmobiles.api.support.Antenne
import tool.android.module.data.domain.model.reseauxmobiles.api.support.AntenneDisplayRow
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Techno

object AntennaRowsBuilder : (Pair<List<Antenne>, Techno?>) -> List<AntenneDisplayRow>{
    /**
     * For example, antenna A with two bands and B with one give three rows, A's two first. An
     * antenna with no bands adds none.
     */
    override fun invoke(antennasTechno:Pair<List<Antenne>, Techno?>) = antennasTechno.first.flatMap{ antenna ->
        antenna.bandes.map {band->
            AntenneDisplayRow(
                id = antenna.aer_id,
                azimut = antenna.azimut,
                hauteur = antenna.hauteur,
                techno = antennasTechno.second,
                bande = band
            )
        }
    }
}
