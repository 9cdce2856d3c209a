package position

/**
 * The device position: a fix (accuracies are -1f when unknown; creationTimeMillis is when the fix
 * was received), or unavailable with its reason.
 */
sealed class PositionStatus {
    data class Available(
        val time: Long,
        val longitude: Double,
        val latitude: Double,
        val accuracy: Float,
        val altitude: Double,
        val verticalAccuracy: Float,
        val bearing: Float,
        val bearingAccuracy: Float,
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
