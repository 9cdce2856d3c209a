/*
 * Wraps a single mutable Long id, which toString prints.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.filtersData

data class FilterDataTechno(
        var id : Long
) {
    override fun toString(): String {
        return "FilterDataTechno(id=$id)"
    }
}
