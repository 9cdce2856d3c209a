/*
 * Models one signal strength reading per radio technology. The base class holds the nullable asu,
 * dBm, bars and typeName plus a networkType, and each nested subclass or object fixes that type.
 * equals and hashCode work from the concrete class and these shared fields, and toString formats
 * the metrics with the type.
 */
package app.telephony.model

/**
 * The metrics are open, but networkType is fixed by each subclass.
 */
abstract class SignalInfo(
    @JvmField val asu: Int? = null,
    @JvmField val dBm: Int? = null,
    @JvmField val bars: Int? = null,
    @JvmField val typeName: String? = null,
    val networkType: CellNetworkType
    ) {

    /** The names the data-binding classes read: level is the bars, dbm the dBm. */
    @JvmField val level: Int? = bars
    /**
     * level and dbm are copied from bars and dBm at construction. All four are vals, so the pairs
     * never diverge.
     */
    @JvmField val dbm: Int? = dBm

    /**
     * Equal only for the same concrete class with equal asu, dBm, bars, networkType and typeName.
     * Extra fields such as timingAdvance are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a GsmSignalInfo never equals an LteSignalInfo even with
        // identical metrics, and it keeps equals symmetric between subclasses.
        if (other?.javaClass != javaClass) return false

        return when (other) {
            is SignalInfo -> {
                // The nullable String equals treats two null typeNames as equal and compares the
                // rest case-sensitively.
                this.asu == other.asu && this.dBm == other.dBm &&
                        this.bars == other.bars &&
                        this.networkType == other.networkType &&
                        other.typeName.equals(typeName)
            }
            else -> {
                super.equals(other)
            }
        }
    }

    /** From the same fields as equals, so equal readings hash alike. */
    override fun hashCode(): Int = java.util.Objects.hash(javaClass, asu, dBm, bars, networkType, typeName)

    override fun toString(): String {
        // Null metrics print as "null", and typeName is not shown. For example, UnknownSignalInfo
        // prints "null asu - null dBm - null barres (UNKNOWN)".
        return String.format(
            "SignalStrength: %d asu - %d dBm - %d barres (%s)",
            asu,
            dBm,
            bars,
            networkType
        )
    }

    /**
     * Fixes networkType to GsmType and adds timingAdvance, exposed as a plain Java field.
     */
    class GsmSignalInfo(
        asu: Int? = null,
        dBm: Int? = null,
        bars: Int? = null,
        typeName: String? = null,
        @JvmField
        val timingAdvance: Int? = null
    ) : SignalInfo(asu, dBm, bars, typeName, CellNetworkType.GsmType)

    /**
     * Every metric defaults to null, so CdmaSignalInfo() is a valid empty reading of its type.
     */
    class CdmaSignalInfo(
        asu: Int? = null,
        dBm: Int? = null,
        bars: Int? = null,
        typeName: String? = null
    ) : SignalInfo(asu, dBm, bars, typeName, CellNetworkType.CdmaType)
    
    /**
     * Fixes networkType to WcdmaType with the shared nullable metrics.
     */
    class WcdmaSignalInfo(
        asu: Int? = null,
        dBm: Int? = null,
        bars: Int? = null,
        typeName: String? = null
    ) : SignalInfo(asu, dBm, bars, typeName, CellNetworkType.WcdmaType)
    
    /**
     * Fixes networkType to LteType and, like the GSM reading, carries a timingAdvance field.
     */
    class LteSignalInfo(
        asu: Int? = null,
        dBm: Int? = null,
        bars: Int? = null,
        typeName: String? = null,
        @JvmField
        val timingAdvance: Int? = null
    ) : SignalInfo(asu, dBm, bars, typeName, CellNetworkType.LteType)

    /**
     * Fixes networkType to TdScdmaType, passing the four metrics through unchanged.
     */
    class TdscdmaSignalInfo(
        asu: Int? = null,
        dBm: Int? = null,
        bars: Int? = null,
        typeName: String? = null
    ) : SignalInfo(
        asu,
        dBm,
        bars,
        typeName,
        CellNetworkType.TdScdmaType
    )

    /**
     * A SignalStrength from which no per-technology strength was extracted; its text is kept.
     */
    class Unparsed(raw: String) : SignalInfo(typeName = raw, networkType = CellNetworkType.UnknownType)

    /**
     * Only typeName is set, so all metrics stay null.
     */
    class UnknownSignalInfo(typeName: String? = null): SignalInfo(typeName = typeName,
        networkType = CellNetworkType.UnknownType)

    /**
     * Fixes networkType to NrType, and as in the other subclasses every metric may stay null.
     */
    class NrSignalInfo(asu: Int? = null,
                       dBm: Int? = null,
                       bars: Int? = null,
                       typeName: String? = null
    ): SignalInfo(asu, dBm, bars, typeName, CellNetworkType.NrType)

    /**
     * Singleton with every metric null.
     */
    object NoneSignalInfo: SignalInfo(networkType = CellNetworkType.NoneType)
}
