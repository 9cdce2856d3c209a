package tool.android.module.data.domain.model.reseauxmobiles.api.filtersSupports

/**
 * The type of the time filter.
 * `INSTALLED` filters on the date of installation.
 * `MODIFIED` filters on the date of the last change of a technology or the antennas.
 * `ALL` doesn't filter on the date.
 * By default `ALL`.
 */
enum class FilterSupportChange(val value: Int) {
    /**
     * Each entry has a fixed value that does not depend on declaration order, so any new entry
     * needs an unused number.
     */
    INSTALLED(0),
    MODIFIED(1),
    INSTALLED_OR_MODIFIED(2),
    ALL(3);

    companion object {

        val PARAM_FILTER_SUPPORT_CHANGE_DEFAULT = ALL
    }
}
