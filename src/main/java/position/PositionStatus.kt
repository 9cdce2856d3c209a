/*
 * Models a position either as a full fix or as an unavailable state carrying an untyped reason.
 * Available is a data class, so equality compares all twelve fields, both timestamps included. lat
 * and lon only alias latitude and longitude.
 */
package position

/**
 * The device position: a fix (accuracies are -1f when unknown; creationTimeMillis is when the fix
 * was received), or unavailable with its reason.
 */
sealed class PositionStatus {
    data class Available(
        val time: Long,
        @JvmField
        val longitude: Double,
        @JvmField
        val latitude: Double,
        @JvmField
        val accuracy: Float,
        @JvmField
        val altitude: Double,
        val verticalAccuracy: Float,
        val bearing: Float,
        val bearingAccuracy: Float,
        @JvmField
        val speed: Float,
        val speedAccuracy: Float,
        val provider: String?,
        val creationTimeMillis: Long
    ) : PositionStatus() {
        val lat: Double get() = latitude
        val lon: Double get() = longitude
    }

    data class Unavailable(val reason: Any?) : PositionStatus()
}
