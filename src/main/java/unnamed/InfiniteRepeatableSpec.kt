/*
 * Makes a duration-based vectorized animation repeat forever. Each getter maps the overall play
 * time, shifted forward by the start offset, to a play time inside one iteration. It then hands
 * that time, with an adjusted start velocity, to the wrapped animation. The repeat mode decides
 * whether odd iterations play mirrored, and the spec reports itself as infinite with no finite
 * duration.
 */
package unnamed

class InfiniteRepeatableSpec<V : AnimationVector>(
    private val animation: VectorizedDurationBasedAnimationSpec<V>,
    private val repeatMode: RepeatMode,
    initialStartOffset: StartOffset
) : VectorizedAnimationSpec<V> {

    /**
     * One iteration spans the delay plus the duration, converted from milliseconds; for example,
     * 300 ms plus a 100 ms delay gives 400_000_000. It is used as a divisor below, so it must not
     * be zero.
     */
    private val durationNanos: Long = (animation.durationMillis + animation.delayMillis) * 1_000_000L

    private val initialOffsetNanos: Long = initialStartOffset.value * 1_000_000L

    // Play time inside the current iteration; in reverse mode every odd iteration runs backwards.
    private fun repetitionPlayTimeNanos(playTimeNanos: Long): Long {
        // Play times at or before the shifted start clamp to 0, which holds the wrapped animation
        // at its start.
        if (playTimeNanos + initialOffsetNanos <= 0L) {
            return 0L
        }
        val postOffsetPlayTimeNanos = playTimeNanos + initialOffsetNanos
        // With a 400 ms iteration, 500 ms of play gives a count of 1, so reverse mode yields 800 -
        // 500 = 300 ms; 900 ms gives a count of 2 and 900 - 800 = 100 ms.
        val repeatsCount = postOffsetPlayTimeNanos / durationNanos
        return if (repeatMode != RepeatMode.Restart && repeatsCount % 2 != 0L) {
            (repeatsCount + 1L) * durationNanos - postOffsetPlayTimeNanos
        } else {
            postOffsetPlayTimeNanos - repeatsCount * durationNanos
        }
    }

    // Once the first iteration is over, iterations start with the velocity at the end of the first one.
    private fun repetitionStartVelocity(playTimeNanos: Long, start: V, startVelocity: V, end: V): V =
        if (playTimeNanos + initialOffsetNanos > durationNanos) {
            // The inner animation has no offset, so this samples the end of its full iteration.
            animation.getVelocityFromNanos(durationNanos, start, end, startVelocity)
        } else {
            startVelocity
        }

    override val isInfinite: Boolean
        get() = true

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return animation.getVelocityFromNanos(
            repetitionPlayTimeNanos(playTimeNanos),
            initialValue,
            targetValue,
            repetitionStartVelocity(playTimeNanos, initialValue, initialVelocity, targetValue)
        )
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return animation.getValueFromNanos(
            repetitionPlayTimeNanos(playTimeNanos),
            initialValue,
            targetValue,
            repetitionStartVelocity(playTimeNanos, initialValue, initialVelocity, targetValue)
        )
    }

    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long {
        // Long.MAX_VALUE stands for no end, in line with isInfinite.
        return Long.MAX_VALUE
    }
}
