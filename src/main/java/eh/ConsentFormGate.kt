/*
 * Holds one process-wide flag; @Volatile makes a write from any thread visible to the next
 * isBlocked call.
 */
package eh

/**
 * Whether showing a loaded consent form is held back (app/ads/ConsentFormCallback asks before
 * show()). Nothing in the code holds it back, so it answers false unless [blocked] is set.
 */
object ConsentFormGate {
    @Volatile
    @JvmField
    var blocked: Boolean = false

    @JvmStatic
    fun isBlocked(): Boolean = blocked
}
