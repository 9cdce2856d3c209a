/*
 * Lists which measure is shown (signal in asu, signal in bars, or network technology), each with
 * an integer code and a French label.
 */
package tool.android.module.data.domain.model.reseauxmobiles.api.filtersData

enum class FilterDataType(val value : Int) {
    ASU( 0),
    BARS(1),
    NETWORK(2);

    companion object{
        val PARAM_DATA_TYPE_DEFAULT = FilterDataType.ASU
    }

    /**
     * Replaces the default name-based string, so the French label is returned instead of ASU, BARS
     * or NETWORK.
     */
    override fun toString(): String {
        return when(this) {
            ASU -> "Niveau du signal (asu)"
            BARS -> "Niveau du signal (barres)"
            NETWORK -> "Technologie du réseau (2G/3G/4G)"
        }
    }
}
