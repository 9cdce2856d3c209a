package tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports

import java.util.Date

/**
 * A period.
 */
data class FilterSupportPeriod(

    // The left bound of the date interval.
    var t0: Date,

    // The right bound of the date interval.
    var t1: Date

)
