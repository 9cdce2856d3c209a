package app.ads

/**
 * createdAt is stamped with wall-clock milliseconds when the instance is built.
 */
class IdRange(
    val startId: Long?,
    val endId: Long?,
    val threshold: Float
) {

    var index: Int = 0

    var tag: Long? = null
    val scale: Float = 0.10F

    var createdAt: Long = System.currentTimeMillis()

}
