/*
 * g() returns the calling thread's Random, held in a RandomThreadLocal.
 */
package unnamed

import java.util.Random

class ThreadLocalRandomSource : r1() {
    private val randomHolder = RandomThreadLocal()

    override fun g(): Random {
        return randomHolder.get()
    }
}
