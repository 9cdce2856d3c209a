/*
 * Models one mobile cell's identity: a shared base with country code, network code, cell id and
 * area code, and nested subclasses for each radio technology that add their own fields and fix
 * networkType. Two identities are equal only when they have the same concrete class and the same
 * mcc, mnc, cid and lac. Their type text, networkType and subclass fields such as arfcn or pci
 * play no part. hashCode uses the same inputs, so equal identities hash alike.
 */
package app.telephony.model

abstract class CellIdentity (
    @JvmField
    val mcc: String? = null,
    @JvmField
    val mnc: String? = null,
    @JvmField
    val cid: Int? = null,
    @JvmField
    val lac: Int? = null,
    val type: String? = null,
    val networkType: CellNetworkType
) {

    /** The names the monitor screen's binding reads: the cell id and the area code (LAC, or TAC for LTE). */
    @JvmField val cellId: Int? = cid
    /**
     * Copied once from lac at construction; it is not a live view of lac.
     */
    @JvmField val areaCode: Int? = lac

    /**
     * Used by the objects below, which carry only a network type and no identity fields.
     */
    constructor(networkType: CellNetworkType): this(null, null,
        null, null, null, networkType)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Class check first: a GsmCellInfo never equals an LteCellInfo even with identical
        // numbers.
        if (other?.javaClass != javaClass) return false

        return when (other) {
            is CellIdentity -> {
                // Kotlin's nullable String equals treats two null codes as equal, so identities
                // with no mcc or mnc can still match.
                mcc.equals(other.mcc).and(
                    mnc.equals(other.mnc)
                ).and(
                    cid == other.cid
                ).and(
                    lac == other.lac
                )
            }
            else -> {
                super.equals(other)
            }
        }
    }

    /** From the same fields as equals, so equal identities hash alike (sets, map keys). */
    override fun hashCode(): Int = java.util.Objects.hash(javaClass, mcc, mnc, cid, lac)

    override fun toString(): String {
        return String.format(
            "CellIdentity: %s - %s - cid: %d - lac: %d type: %s (%s)",
            mcc,
            mnc,
            cid,
            lac,
            networkType,
            type
        )
    }

    class GsmCellInfo(
        mcc: String? = null,
        mnc: String? = null,
        cid: Int? = null,
        lac: Int? = null,
        type: String? = null,
        @JvmField
        val arfcn: Int? = null,
        @JvmField
        val bsic: Int? = null
    ) : CellIdentity(mcc, mnc, cid, lac, type, CellNetworkType.GsmType)

    /**
     * CDMA ids live only in these fields; the shared mcc, mnc, cid and lac stay null.
     */
    class CdmaCellInfo(
        @JvmField
        val systemId: Int? = null,
        @JvmField
        val networkId: Int? = null,
        @JvmField
        val baseStationId: Int? = null,
        @JvmField
        val latitude: Int? = null,
        @JvmField
        val longitude: Int? = null
    ) : CellIdentity(null, null, null, null, null, CellNetworkType.CdmaType)


    class WcdmaCellInfo(
        mcc: String? = null,
        mnc: String? = null,
        cid: Int? = null,
        lac: Int? = null,
        type: String? = null,
        @JvmField
        val uarfcn: Int? = null,
        @JvmField
        val psc: Int? = null
    ) : CellIdentity(mcc, mnc, cid, lac, type, CellNetworkType.WcdmaType)


    class TdscdmaCellInfo(
        mcc: String? = null,
        mnc: String? = null,
        cid: Int? = null,
        lac: Int? = null,
        type: String? = null,
        @JvmField
        val cpid: Int? = null,
        @JvmField
        val uarfcn: Int? = null
    ) : CellIdentity(mcc, mnc, cid, lac, type, CellNetworkType.TdScdmaType)


    class LteCellInfo(
        mcc: String? = null,
        mnc: String? = null,
        cid: Int? = null,
        lac: Int? = null,
        type: String? = null,
        @JvmField
        val pci: Int? = null,
        @JvmField
        val earfcn: Int? = null
    ) : CellIdentity(mcc, mnc, cid, lac, type, CellNetworkType.LteType)

    /**
     * Carries only a type string, with networkType set to NrType.
     */
    class NoServiceCellInfo(type: String? = null) : CellIdentity(null, null,
        null, null, type, CellNetworkType.NrType)

    /**
     * Singleton, so every reference is the same instance and equals succeeds through the identity
     * check.
     */
    object UnknownCellInfo: CellIdentity(CellNetworkType.UnknownType)

    object NoneCellInfo: CellIdentity(CellNetworkType.NoneType)

}
