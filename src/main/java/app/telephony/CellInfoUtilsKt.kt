/*
 * Turns Android telephony readings into the app's own models and display labels. mapCellInfos
 * pairs each CellInfo with a CellIdentity built from its typed identity. cellInfoToSignal builds a
 * SignalInfo from one cell, and listToSignalStrength builds one from a list of strengths that
 * extractCellSignalStrengths pulls out of a SignalStrength. Each mapper picks the concrete
 * subclass with `is` checks and reads fields added in later API levels only when
 * Build.VERSION.SDK_INT allows, passing null otherwise. normalizeSignalLevel scales a raw level
 * into 0.0..1.0 by network type, the label functions turn integer codes into French text, and no
 * state is kept between calls.
 */
@file:JvmName("CellInfoUtilsKt")

package app.telephony

import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrength
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.CellSignalStrengthTdscdma
import android.telephony.CellSignalStrengthWcdma
import android.telephony.SignalStrength
import app.log.Logger
import app.telephony.model.CellIdentity
import app.telephony.model.CellNetworkType
import app.telephony.model.SignalInfo

/**
 * Maps a connection-state code to a French label; 0 through 3 each have one, and null or any other
 * value gives "Non défini".
 */
fun connectionStateLabel(value: Int?): String {
    return when (value) {
        0 -> "Déconnecté"
        1 -> "En cours de connexion"
        2 -> "Connecté"
        3 -> "Suspendu"
        else -> "Non défini"
    }
}

/**
 * Renders one strength as its asu level followed by a semicolon, e.g. asu 31 gives "31 asu;"; it
 * is used only to build the log line in listToSignalStrength.
 */
private val AsuLevelFormatter : (CellSignalStrength) -> (String) = { cellSignalStrength ->
    "${cellSignalStrength.asuLevel} asu;"
}

/**
 * The MNC as the operator code writes it: at least two digits ("01"), null when unknown.
 */
private fun mncToString(mnc: Int): String? =
    if (mnc == Int.MAX_VALUE) null else String.format(java.util.Locale.ROOT, "%02d", mnc)

/**
 * Receiver form of mapCellInfos, so calling it on a null list also yields an empty ArrayList.
 */
fun List<CellInfo>?.convert2SignalWithIdentity(): ArrayList<Pair<CellInfo, CellIdentity>> = mapCellInfos(this)

/**
 * Receiver form of cellInfoToSignal, callable on a nullable CellInfo.
 */
fun CellInfo?.convert2Signal(): SignalInfo = cellInfoToSignal(this)

/**
 * Walks the list in order and adds exactly one pair per input, so the result has the same size and
 * order as the input and each cell keeps its original object beside the parsed identity; a null
 * list gives an empty result.
 */
fun mapCellInfos(cellInfoList : List<CellInfo>?): ArrayList<Pair<CellInfo, CellIdentity>> {

    val cells = ArrayList<Pair<CellInfo, CellIdentity>>()
    cellInfoList?.forEach { cellInfo->

        val cellIdentity = when(cellInfo) {
            is CellInfoLte -> {
                // Inside with, cellIdentity is this cell's typed LTE identity. From API 28 MCC and
                // MNC are read as strings; below that the int getters are used, and mncToString
                // turns the MNC into a zero-padded string or null.
                with(cellInfo) {
                    val mcc = when {
                        Build.VERSION.SDK_INT >= 28 -> {
                            cellIdentity.mccString
                        }
                        else -> {
                            cellIdentity.mcc.toString()
                        }
                    }
                    val mnc = when {
                        Build.VERSION.SDK_INT >= 28 -> {
                            cellIdentity.mncString
                        }
                        else -> {
                            mncToString(cellIdentity.mnc)
                        }
                    }
                    val ci = cellIdentity.ci
                    val tac = cellIdentity.tac
                    // The operator code is only read from API 28; older devices pass null.
                    val mobileNetworkOperator = when {
                        Build.VERSION.SDK_INT >= 28 -> {
                            cellIdentity.mobileNetworkOperator
                        }
                        else -> {
                            null
                        }
                    }
                    val bandwith = when {
                        Build.VERSION.SDK_INT >= 28 -> {
                            cellIdentity.bandwidth
                        }
                        else -> {
                            null
                        }
                    }
                    val pci = cellIdentity.pci
                    // EARFCN is read from API 24; below that it is null.
                    val earfcn = when {
                        Build.VERSION.SDK_INT >= 24 -> {
                            cellIdentity.earfcn
                        }
                        else -> {
                            null
                        }
                    }
                    CellIdentity.LteCellInfo(mcc, mnc, ci, tac, mobileNetworkOperator, pci, earfcn)
                }
            }
            is CellInfoWcdma -> {
                // Same version gates as the LTE branch, with CID and LAC in place of CI and TAC,
                // and PSC plus UARFCN as the radio fields.
                with(cellInfo) {
                    val mcc = when {
                        Build.VERSION.SDK_INT >= 28 -> {
                            cellIdentity.mccString
                        }
                        else -> {
                            cellIdentity.mcc.toString()
                        }
                    }
                    val mnc = when {
                        Build.VERSION.SDK_INT >= 28 -> {
                            cellIdentity.mncString
                        }
                        else -> {
                            mncToString(cellIdentity.mnc)
                        }
                    }
                    val cid = cellIdentity.cid
                    val lac = cellIdentity.lac
                    val mobileNetworkOperator = when {
                        Build.VERSION.SDK_INT >= 28 -> {
                            cellIdentity.mobileNetworkOperator
                        }
                        else -> {
                            null
                        }
                    }
                    val psc = cellIdentity.psc
                    val uarfcn = when {
                        Build.VERSION.SDK_INT >= 24 -> {
                            cellIdentity.uarfcn
                        }
                        else -> {
                            null
                        }
                    }
                    // UARFCN is passed before PSC, the reverse of the order in which they are
                    // read.
                    CellIdentity.WcdmaCellInfo(mcc, mnc, cid, lac, mobileNetworkOperator, uarfcn, psc)
                }
            }
            is CellInfoCdma -> {
                // CDMA identities carry no MCC or MNC and need no version checks here.
                with(cellInfo) {
                    val basestationId = cellIdentity.basestationId
                    val latitude = cellIdentity.latitude
                    val longitude = cellIdentity.longitude
                    val networkId = cellIdentity.networkId
                    val systemId = cellIdentity.systemId
                    // Constructor order is system, network, base station, then latitude and
                    // longitude, which differs from the order the fields are read above.
                    CellIdentity.CdmaCellInfo(systemId, networkId, basestationId, latitude, longitude)
                }
            }
            is CellInfoGsm -> {
                // Mirrors the WCDMA branch; BSIC and ARFCN are only read from API 24.
                with(cellInfo) {
                    val mcc = when {
                        Build.VERSION.SDK_INT >= 28 -> {
                            cellIdentity.mccString
                        }
                        else -> {
                            cellIdentity.mcc.toString()
                        }
                    }
                    val mnc = when {
                        Build.VERSION.SDK_INT >= 28 -> {
                            cellIdentity.mncString
                        }
                        else -> {
                            mncToString(cellIdentity.mnc)
                        }
                    }
                    val cid = cellIdentity.cid
                    val lac = cellIdentity.lac
                    val mobileNetworkOperator = when {
                        Build.VERSION.SDK_INT >= 28 -> {
                            cellIdentity.mobileNetworkOperator
                        }
                        else -> {
                            null
                        }
                    }
                    val bsic = when {
                        Build.VERSION.SDK_INT >= 24 -> {
                            cellIdentity.bsic
                        }
                        else -> {
                            null
                        }
                    }
                    val arfcn = when {
                        Build.VERSION.SDK_INT >= 24 -> {
                            cellIdentity.arfcn
                        }
                        else -> {
                            null
                        }
                    }
                    // ARFCN is passed before BSIC.
                    CellIdentity.GsmCellInfo(mcc, mnc, cid, lac, mobileNetworkOperator, arfcn, bsic)
                }
            }
            else -> when {
                // TD-SCDMA and NR cells are only told apart on API 29 and later; on older releases
                // any cell that is not LTE, WCDMA, CDMA or GSM becomes UnknownCellInfo.
                Build.VERSION.SDK_INT >= 29 -> {
                    when(cellInfo) {
                        is CellInfoTdscdma -> {
                            with(cellInfo) {
                                // No version gates are needed inside, since these getters are
                                // reached only under the API 29 check.
                                val mcc = cellIdentity.mccString
                                val mnc = cellIdentity.mncString
                                val cid = cellIdentity.cid
                                val lac = cellIdentity.lac
                                val mobileNetworkOperator = cellIdentity.mobileNetworkOperator
                                val cpid = cellIdentity.cpid
                                val uarfcn = cellIdentity.uarfcn
                                CellIdentity.TdscdmaCellInfo(mcc, mnc, cid, lac, mobileNetworkOperator, cpid, uarfcn)
                            }
                        }
                        is CellInfoNr -> {
                            with(cellInfo) {
                                // An NR cell is recorded only by its long operator name; the
                                // string template turns a null name into the text "null".
                                CellIdentity.NoServiceCellInfo("${cellIdentity.operatorAlphaLong}")
                            }
                        }
                        else -> {
                            // Any other subclass still gets a pair, so no cell is dropped from the
                            // result.
                            CellIdentity.UnknownCellInfo
                        }
                    }
                }
                else -> {
                    CellIdentity.UnknownCellInfo
                }
            }
        }
        // The raw CellInfo stays beside its identity, so signal data can still be read from it,
        // for example through convert2Signal.
        cells.add(cellInfo to cellIdentity)
    }
    return cells
}

/**
 * Only the first strength in the list is used, and the rest only appear in the log. An empty list
 * gives NoneSignalInfo.
 */
fun listToSignalStrength(list : List<CellSignalStrength>) : SignalInfo {
    // The count and every strength's asu level are logged before only the first is converted; e.g.
    // two entries log as "2 31 asu;, 20 asu;" with joinToString's default separator.
    Logger.logger.log("####0 listCellSignalStrengthToTelephonySignalStrength -> ${list.size} ${list.joinToString(transform = AsuLevelFormatter)}")
    return list.firstOrNull()?.let { firstSignalStrength->
        when(firstSignalStrength) {
            is CellSignalStrengthLte -> {
                with(firstSignalStrength) {
                    // LTE timing advance is read with no version check, while the GSM branch below
                    // gates it on API 26.
                    SignalInfo.LteSignalInfo(asuLevel, dbm, level, toString(),  timingAdvance)
                }
            }
            is CellSignalStrengthWcdma -> {
                with(firstSignalStrength) {
                    SignalInfo.WcdmaSignalInfo(asuLevel, dbm, level, toString())
                }
            }
            is CellSignalStrengthCdma -> {
                with(firstSignalStrength) {
                    SignalInfo.CdmaSignalInfo(asuLevel, dbm, level, toString())
                }
            }
            is CellSignalStrengthGsm -> {
                with(firstSignalStrength) {
                    // The description is the strength's own toString, unlike cellInfoToSignal,
                    // which stores the whole cell's.
                    SignalInfo.GsmSignalInfo(asuLevel,dbm,level,toString()
                        ,when {
                            Build.VERSION.SDK_INT >= 26 -> {
                                timingAdvance
                            }
                            else -> {
                                null
                            }
                        })
                }
            }
            else -> when {
                // TD-SCDMA and NR strength classes are matched only from API 29; any other type
                // keeps its toString in UnknownSignalInfo.
                Build.VERSION.SDK_INT >= 29 -> {
                    when(firstSignalStrength) {
                        is CellSignalStrengthTdscdma -> {
                            with(firstSignalStrength) {
                                SignalInfo.TdscdmaSignalInfo(asuLevel, dbm, level, toString())
                            }
                        }
                        is CellSignalStrengthNr -> {
                            with(firstSignalStrength) {
                                SignalInfo.NrSignalInfo(asuLevel, dbm, level, toString())
                            }
                        }
                        else -> {
                            SignalInfo.UnknownSignalInfo(firstSignalStrength.toString())
                        }
                    }
                }
                else -> {
                    SignalInfo.UnknownSignalInfo(firstSignalStrength.toString())
                }
            }
        }
    } ?: SignalInfo.NoneSignalInfo
}

/**
 * The description field holds the whole CellInfo's toString, not only the strength's. A null cell
 * gives NoneSignalInfo, and an unhandled type gives UnknownSignalInfo with no text.
 */
fun cellInfoToSignal(cellInfo: CellInfo?) : SignalInfo {

    // Reads the strength from the cell itself rather than from a list, so each recognised cell
    // type maps to exactly one SignalInfo subtype.
    return when(cellInfo) {
        is CellInfoLte -> {
            with(cellInfo) {
                SignalInfo.LteSignalInfo(cellSignalStrength.asuLevel,
                    cellSignalStrength.dbm,
                    cellSignalStrength.level,
                    cellInfo.toString(),
                    cellSignalStrength.timingAdvance
                )
            }
        }
        is CellInfoWcdma -> {
            with(cellInfo) {
                SignalInfo.WcdmaSignalInfo(cellSignalStrength.asuLevel,
                    cellSignalStrength.dbm,
                    cellSignalStrength.level,
                    cellInfo.toString()
                )
            }
        }
        is CellInfoCdma -> {
            with(cellInfo) {
                SignalInfo.CdmaSignalInfo(cellSignalStrength.asuLevel,
                    cellSignalStrength.dbm,
                    cellSignalStrength.level,
                    cellInfo.toString()
                )
            }
        }
        is CellInfoGsm -> {
            with(cellInfo) {
                // GSM timing advance is only read from API 26 and is null below it.
                SignalInfo.GsmSignalInfo(cellSignalStrength.asuLevel, cellSignalStrength.dbm, cellSignalStrength.level, cellInfo.toString(),
                    when {
                        Build.VERSION.SDK_INT >= 26 -> {
                            cellSignalStrength.timingAdvance
                        }
                        else -> {
                            null
                        }
                    }
                )
            }
        }
        // `is` checks never match null, so this branch catches a null cell wherever it sits in the
        // when.
        null -> SignalInfo.NoneSignalInfo
        else -> when {
            // As in mapCellInfos, TD-SCDMA and NR are only recognised on API 29 and later.
            Build.VERSION.SDK_INT >= 29 -> {
                when(cellInfo) {
                    is CellInfoTdscdma -> {
                        SignalInfo.TdscdmaSignalInfo(
                            cellInfo.cellSignalStrength.asuLevel,
                            cellInfo.cellSignalStrength.dbm,
                            cellInfo.cellSignalStrength.level,
                            cellInfo.toString()
                        )
                    }
                    is CellInfoNr -> {
                        with(cellInfo) {
                            SignalInfo.NrSignalInfo(cellSignalStrength.asuLevel, cellSignalStrength.dbm, cellSignalStrength.level, cellInfo.toString())
                        }
                    }
                    else -> {
                        SignalInfo.UnknownSignalInfo(null)
                    }
                }
            }
            else -> {
                SignalInfo.UnknownSignalInfo(null)
            }
        }
    }
}

/**
 * Labels a network-type code; 0 through 20 each have a name, 0 being "Inconnu", and null or any
 * other code gives "Non défini".
 */
fun networkTypeLabel(value : Int?) : String {
    return when(value) {
        0 -> "Inconnu"
        1 -> "GPRS"
        2 -> "EDGE"
        3 -> "UMTS"
        4 -> "CDMA"
        5 -> "EVDO_0"
        6 -> "EVDO_A"
        7 -> "1xRTT"
        8 -> "HSDPA"
        9 -> "HSUPA"
        10 -> "HSPA"
        11 -> "IDEN"
        12 -> "EVDO_B"
        13 -> "LTE"
        14 -> "EHRPD"
        15 -> "HSPAP"
        16 -> "GSM"
        17 -> "TD_SCDMA"
        18 -> "IWLAN"
        19 -> "LTE_CA"
        20 -> "NR"
        else -> "Non défini"
    }
}

/**
 * Labels a phone-type code 0 through 3; anything else, null included, gives "Non défini".
 */
fun phoneTypeLabel(value: Int?) : String {
    return when(value) {
        0 -> "Aucun"
        1 -> "GSM"
        2 -> "CDMA"
        3 -> "SIP"
        else -> "Non défini"
    }
}

/**
 * Supplies the per-technology strengths that listToSignalStrength consumes; from API 29 the public
 * getter is used directly.
 */
fun extractCellSignalStrengths(signalStrength: SignalStrength) : List<CellSignalStrength> {

    return when {
        Build.VERSION.SDK_INT < 29 -> {
            // Below API 29 the getter is not public, so it is looked up by reflection
            val methodToInvoke = signalStrength.javaClass.methods.firstOrNull { method->
                method.name == "getCellSignalStrengths"
            }
            // When no method of that name is found the result is empty, which listToSignalStrength
            // turns into NoneSignalInfo.
            if (methodToInvoke != null) {
                // The cast is unchecked, so element types are not verified here, and an exception
                // thrown by the invoked method reaches the caller wrapped in
                // InvocationTargetException.
                methodToInvoke.invoke(signalStrength) as List<CellSignalStrength>
            } else {
                emptyList()
            }
        }
        else -> {
            signalStrength.cellSignalStrengths
        }
    }
}

/**
 * Scales a raw level to 0.0..1.0, with the accepted range and formula chosen by network type; a
 * raw value outside that range gives null rather than a clamped score.
 */
fun normalizeSignalLevel(cellNetworkType: CellNetworkType, rawLevel : Int): Double? {
    return when(cellNetworkType) {
        is CellNetworkType.LteType -> {
            // LTE accepts 0..97 and applies a saturating curve before dividing by 31. For example,
            // 31 gives 31*41.43452/(31+32.64994)/31 ≈ 0.651, 97 gives a value a hair above 1 that
            // is clamped to 1.0, and 98 gives null.
            when(rawLevel) {
                in 0..97 -> {
                    (rawLevel.toDouble() * 41.43452 / (rawLevel.toDouble() + 32.64994) / 31).let { value->
                        val valueTmp = when {
                            value < 0 -> {
                                0.0
                            }
                            else -> {
                                value
                            }
                        }
                        // Caps the result at 1.0.
                        if(valueTmp > 1) {
                            1.0
                        } else {
                            valueTmp

                        }

                    }
                }
                else -> {
                    null
                }
            }
        }
        is CellNetworkType.WcdmaType -> {
            // WCDMA accepts 0..90 but divides by 31 like the default branch, so every raw level
            // from 32 up is clamped to 1.0; e.g. 62 gives 2.0, returned as 1.0, while 91 gives
            // null.
            when(rawLevel) {
                in 0..90 -> {
                    (rawLevel / 31.0).let { value->
                        val valueTmp =  when {
                            value < 0 -> {
                                0.0
                            }
                            else -> {
                                value
                            }
                        }
                        if(valueTmp > 1) {
                            1.0
                        } else {
                            valueTmp
                        }
                    }
                }
                else -> {
                    null
                }
            }

        }
        else -> {
            // Every other type accepts 0..31 on a linear scale: 15 gives 15/31 ≈ 0.484, 31 gives
            // 1.0 and 32 gives null.
            when(rawLevel) {
                in 0..31 -> {
                    (rawLevel / 31.0).let { value->
                        val valueTmp = when {
                            value < 0 -> {
                                0.0
                            }
                            else -> {
                                value
                            }
                        }
                        if(valueTmp > 1) {
                            1.0
                        } else {
                            valueTmp
                        }
                    }
                }
                else -> {
                    null
                }
            }

        }
    }
}
