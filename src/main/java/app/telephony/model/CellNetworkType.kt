/*
 * Closed set of radio technologies, each a singleton with a display label and a numeric id. It
 * maps ids back to instances by reflection, and toString returns the label, so formatted
 * identities show "LTE" rather than a class name.
 */
package app.telephony.model

import kotlin.reflect.full.isSubclassOf

sealed class CellNetworkType(val label: String, val id: Int) {

    object GsmType: CellNetworkType("GSM", 1)
    object CdmaType : CellNetworkType("CDMA", 2)
    object WcdmaType : CellNetworkType("WCDMA", 3)
    object TdScdmaType : CellNetworkType("TDSCDMA", 4)
    object LteType : CellNetworkType("LTE", 5)
    object NrType : CellNetworkType("NR", 6)
    object UnknownType : CellNetworkType("UNKNOWN", 7)
    object NoneType : CellNetworkType("NONE", 8)

    companion object {
        fun fromId(id: Int): CellNetworkType = CellNetworkTypeFactory.fromId(id)
    }

    object CellNetworkTypeFactory {

        /**
         * Each call lists the nested final subclasses through kotlin-reflect and matches on id,
         * e.g. 5 gives LteType; an unmatched id such as 42 falls back to UnknownType.
         */
        fun fromId(id: Int): CellNetworkType {

            // Instances of the nested objects extending CellNetworkType
            return CellNetworkType::class.nestedClasses
                .filter { it.isFinal && it.isSubclassOf(CellNetworkType::class) }
                .map { it.objectInstance as CellNetworkType }
                .firstOrNull { it.id == id }
                ?:  UnknownType
        }

    }

    override fun toString(): String {
        return label
    }
}
