package tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The selected filters.
 */
@JsonClass(generateAdapter = true)
data class FiltersSupports(

    // The selected operators (and subelements).
    var op: MutableList<FilterSupportOperator> = ArrayList(),

    // The selected technologies.
    var te: MutableList<FilterSupportTechno> = ArrayList(),

    // The activation state of the selected supports.
    // `ALL` corresponds to all supports.
    // `ACTIVES` corresponds to the supports that have at least one radio equipment not archived.
    // `INACTIVES` corresponds to the rest.
    // By default `ALL`.
    var ac: FilterSupportState = FilterSupportState.PARAM_FILTER_SUPPORT_STATE_DEFAULT,

    // A time filter on the date of installation or the last change of an equipment.
    var ch: FilterSupportChangePeriod =
        FilterSupportChangePeriod(
            FilterSupportChange.PARAM_FILTER_SUPPORT_CHANGE_DEFAULT,
            FilterSupportPeriod(Date(0), Date())
        ),

    // If true, all the azimuts are showed on the map.
    var az: Boolean = false,

    // The id of the map zone chosen by users for the administrative references.
    // 0 is for none.
    var zo: Int = PARAM_FILTER_SUPPORT_ZONE_DEFAULT

) {
    /**
     * The ch default runs from the epoch, Date(0), to the moment each instance is built. So two
     * default instances created at different times are not equal under data class equality.
     */
    companion object {
        const val PARAM_FILTER_SUPPORT_SHOW_AZIMUTS_DEFAULT = true
        /**
         * Used as the default of zo, so a new instance has no zone.
         */
        const val PARAM_FILTER_SUPPORT_ZONE_DEFAULT = 0
    }
}
