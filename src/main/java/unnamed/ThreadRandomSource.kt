/*
 * Random source backed by the calling thread's ThreadLocalRandom, so threads share no generator
 * state.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadRandomSource : AsRandom() {

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }

    /**
     * until is exclusive, and from must be below until or the call throws.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }
}
