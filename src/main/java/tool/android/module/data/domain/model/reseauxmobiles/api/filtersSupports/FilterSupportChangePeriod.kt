package tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports

/**
 * A time filter on the date of installation or the last change of an equipment.
 */
data class FilterSupportChangePeriod(

    // The type of the time filter.
    // `INSTALLED` filters on the date of installation.
    // `MODIFIED` filters on the date of the last change of a technology or the antennas.
    // `ALL` doesn't filter on the date.
    var type: FilterSupportChange,

    // A period.
    var period: FilterSupportPeriod

)
