package tool.android.module.data.domain.model.reseauxmobiles.api.search

/**
 * Type de résultat.
 * 0: Objet de type support
 * 1: Commune recherchée
 * 2: Département rechercher
 * 3: Aire Géographique recherchée
 *
 * @property value [Int] int value of [SearchResultType].
 */
enum class SearchResultType(val value: Int) {
    SUPPORT(0),
    CITY(1),
    DEPARTMENT(2),
    AREA(3);

    companion object {
        val SEARCH_RESULT_TYPE_DEFAULT = SUPPORT
        /**
         * Any unmatched code, such as 7 or -1, falls back to SUPPORT instead of throwing, so the
         * result is never null.
         */
        fun fromInt(value: Int): SearchResultType = values().firstOrNull{it.value == value} ?: SEARCH_RESULT_TYPE_DEFAULT
    }
}
