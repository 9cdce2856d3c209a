package tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports

/**
 * The activation state of the selected supports.
 * `ALL` corresponds to all supports.
 * `ACTIVES` corresponds to the supports that have at least one radio equipment not archived.
 * `INACTIVES` corresponds to the rest.
 * By default `ALL`.
 */
enum class FilterSupportState(val value: Int) {
    /**
     * Each value is set per entry rather than by declaration order. The default, ALL, has the
     * highest value, 2.
     */
    INACTIVES(0),
    ACTIVES(1),
    ALL(2);

    companion object {

        val PARAM_FILTER_SUPPORT_STATE_DEFAULT = ALL
    }
}
