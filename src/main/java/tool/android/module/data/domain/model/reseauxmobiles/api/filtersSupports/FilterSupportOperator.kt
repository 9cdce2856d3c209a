package tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports

/**
 * An filter on a operator.
 */
data class FilterSupportOperator(

    // The id of an operator.
    var i: Long,

    // The ids of subelements of the selected radio equipments. If the operator isn't selected,
    // no subelement is showed.
    var n: MutableList<Long> = ArrayList()

)
