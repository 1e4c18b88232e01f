/*
 * Animates floats with one spring whose damping ratio and stiffness are fixed at construction.
 * Each value or velocity query resets the spring's start velocity and evaluates it at the
 * requested time. The duration comes from a time-to-target estimate built from the same spring's
 * settings.
 */
package unnamed

class SpringFloatSpec(
    private val dampingRatio: Float = 1f,
    private val stiffness: Float = 1500f,
    private val visibilityThreshold: Float = 0.01f
) : FloatAnimationSpec {
    private val spring = SpringState(initialValue = 1f).apply {
        setDampingRatio(dampingRatio)
        setStiffness(stiffness)
    }

    override fun endVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float {
        return 0f
    }

    override fun valueAtTime(playTimeNanos: Long, initialValue: Float, initialVelocity: Float, targetValue: Float): Float {
        // Integer division truncates to whole milliseconds, so 16_999_999 ns becomes 16 ms.
        val playTimeMillis = playTimeNanos / 1_000_000L
        spring.setStartVelocity(initialVelocity)
        return SpringResult.value(spring.update(initialValue, targetValue, playTimeMillis))
    }

    override fun velocityAtTime(playTimeNanos: Long, initialValue: Float, initialVelocity: Float, targetValue: Float): Float {
        val playTimeMillis = playTimeNanos / 1_000_000L
        spring.setStartVelocity(initialVelocity)
        return SpringResult.velocity(spring.update(initialValue, targetValue, playTimeMillis))
    }

    override fun durationFor(initialValue: Float, targetValue: Float, initialVelocity: Float): Long {
        val dampingRatio = spring.getDampingRatio()
        val naturalFrequency = spring.getNaturalFrequency()
        // Velocity and displacement are divided by the visibility threshold, so the estimate is
        // measured in threshold units. For example, a move from 1 to 0 with a threshold of 0.01
        // passes a displacement of 100.
        val durationMillis = TimeToTargetCalculator.timeToTargetSafe(
            dampingRatio,
            naturalFrequency,
            initialVelocity / visibilityThreshold,
            (initialValue - targetValue) / visibilityThreshold,
            1f
        )
        // The estimate is in milliseconds, so it is converted back to nanoseconds for the caller.
        return durationMillis * 1_000_000L
    }
}
