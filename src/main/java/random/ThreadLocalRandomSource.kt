package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import yc.a_2

class ThreadLocalRandomSource : a_2() {

    /**
     * Returns the calling thread's own instance, so it must not be cached or shared across
     * threads.
     */
    override fun c(): Random {
        return ThreadLocalRandom.current()
    }

}
