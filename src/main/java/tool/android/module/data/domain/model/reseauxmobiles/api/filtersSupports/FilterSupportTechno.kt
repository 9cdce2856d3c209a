package tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports

/**
 * An filter on a technology.
 */
data class FilterSupportTechno(

    // The id of a technology.
    var id: Long

)
