/*
 * Turns the loaded supports into a three-level list: support, then station, then sorted antenna
 * rows. Each emitter is mapped by EmitterAntennaMapper and expanded into rows by
 * AntennaRowsBuilder. The rows of all of a station's emitters are then sorted together with order.
 * The object is itself the function the caller invokes.
 */
package supportsfilter

import tool.android.module.data.domain.model.reseauxmobiles.api.support.AntenneDisplayRow
import tool.android.module.data.domain.model.reseauxmobiles.api.support.Support
import tool.android.reseauxmobiles.presentation.support.AntennaRowsBuilder
import tool.android.reseauxmobiles.presentation.support.AzimutSelector
import tool.android.reseauxmobiles.presentation.support.BandeStartSelector
import tool.android.reseauxmobiles.presentation.support.EmitterAntennaMapper
import tool.android.reseauxmobiles.presentation.support.HauteurSelector
import tool.android.reseauxmobiles.presentation.support.RowIdSelector
import tool.android.reseauxmobiles.presentation.support.TechnoIdSelector

/**
 * The antenna rows of the support screen's station cards: for each support, for each station, one
 * row per band of each antenna of its emitters (AntennaRowsBuilder), ordered by techno, band,
 * azimuth, height and antenna. [variant] is the id the view model passes (1); there is one variant.
 */
class SupportsFilter(private val variant: Int) : (List<Support?>?) -> List<List<List<AntenneDisplayRow>>> {
    /**
     * compareBy tries each selector in turn and moves on only on a tie, placing null before any
     * value. Example: two rows with equal techno and band but azimuths 120 and 30 end up 30 first.
     */
    private val order = compareBy<AntenneDisplayRow>(
        { TechnoIdSelector(it) as Comparable<*>? }, { BandeStartSelector(it) as Comparable<*>? },
        { AzimutSelector(it) as Comparable<*>? }, { HauteurSelector(it) as Comparable<*>? },
        { RowIdSelector(it) as Comparable<*>? })

    /**
     * A null list gives an empty result, and a null support gives an empty station list, so each
     * outer index still matches its input position.
     */
    override fun invoke(supports: List<Support?>?): List<List<List<AntenneDisplayRow>>> =
        supports.orEmpty().map { support ->
            support?.stations.orEmpty().map { station ->
                station.emetteurs.map(EmitterAntennaMapper).flatMap(AntennaRowsBuilder).sortedWith(order)
            }
        }
}
