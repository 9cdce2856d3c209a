/*
 * Holds optional start and end ids, a threshold, a fixed scale, and mutable index, tag and
 * creation time.
 */
package app.ads

class IdRange(
    @JvmField
    val startId: Long?,
    @JvmField
    val endId: Long?,
    @JvmField
    val threshold: Float
) {

    @JvmField
    var index: Int = 0

    @JvmField
    var tag: Long? = null
    @JvmField
    val scale: Float = 0.10F

    @JvmField
    var createdAt: Long = System.currentTimeMillis()

}
