/*
 * Adapts ThreadLocalRandom to kotlin.random.Random, fetching the calling thread's generator on
 * every nextBits call.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : kotlin.random.Random() {

    fun impl(): Random {
        return ThreadLocalRandom.current()
    }

    /**
     * Keeps the top bitCount bits of a random Int. The mask is -1 for bitCount 1..32 and 0 for
     * bitCount 0, so 8 gives a value in 0..255 and 0 gives 0.
     */
    override fun nextBits(bitCount: Int): Int = impl().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
