/*
 * Turns a ServiceState code into English text. A null code gives null, and any code outside the
 * four handled ones comes out as its number, for example 9 as "9".
 */
package util

import android.telephony.ServiceState

/**
 * The text of the map's telephony status: the phone's service state (android.telephony.ServiceState),
 * or null when it is not known.
 */
object StatusFormatter {
    @JvmStatic
    fun format(state: Int?): String? = when (state) {
        null -> null
        ServiceState.STATE_IN_SERVICE -> "In service"
        ServiceState.STATE_OUT_OF_SERVICE -> "Out of service"
        ServiceState.STATE_EMERGENCY_ONLY -> "Emergency calls only"
        ServiceState.STATE_POWER_OFF -> "Radio off"
        else -> state.toString()
    }
}
