/*
 * Turns a FilterSupportTechno into its id as text, usable as a plain function.
 */
package app.supports.map

import tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports.FilterSupportTechno

object TechnoIdMapper : (FilterSupportTechno) -> String {
    override fun invoke(techno: FilterSupportTechno) = techno.id.toString()
}
