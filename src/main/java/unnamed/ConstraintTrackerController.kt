package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

abstract class ConstraintTrackerController<T>(
    private val tracker: ConstraintTracker<T>,
) {
    /**
     *  Returns `true` if the [WorkSpec] has this constraint and the tracker's
     *  current state satisfies [isSatisfied].
     */
    fun isConstrained(workSpec: WorkSpec): Boolean =
        hasConstraint(workSpec) && isSatisfied(tracker.currentState())

    /**
     * Observes the tracker's changes and emits [ConstraintState.Constrained] when
     * [isSatisfied] holds, [ConstraintState.Unconstrained] otherwise.
     *
     * @return The flow of constraint changes.
     * @see isConstrained
     */
    fun observeConstraints(): Flow<ConstraintState> = callbackFlow {
        // Each collection of this flow registers its own listener.
        val listener = ConstraintListener(this)
        tracker.addListener(listener)
        // awaitClose keeps the flow open until the collector cancels, then unregisters the
        // listener. callbackFlow throws IllegalStateException if the block returns without it.
        awaitClose(TrackerUnsubscribeLambda(listener))
    }

    /**
     * Checks whether [T] passed to tracker satisfies constraint.
     *
     * @param value value passed to constraint tracker
     * @return `true` if the constraint is satisfied, `false` otherwise
     */
    abstract fun isSatisfied(value: T): Boolean

    /**
     * Returns `true` if the [WorkSpec] contains the constraint for this
     * controller.
     */
    abstract fun hasConstraint(spec: WorkSpec): Boolean

    /**
     * Returns the int constraint type reported with [ConstraintState.Constrained].
     */
    abstract fun getConstraintType(): Int

    private inner class ConstraintListener(
        private val producer: ProducerScope<ConstraintState>,
    ) : ConstraintCallback<T> {
        override fun onConstraintChanged(value: T) {
            val state = if (isSatisfied(value)) {
                ConstraintState.Constrained(getConstraintType())
            } else {
                ConstraintState.Unconstrained
            }
            // trySend does not suspend the tracker's callback. Its result is ignored, so a state
            // is dropped when the channel is closed or its buffer is full.
            producer.channel.trySend(element = state)
        }
    }

    private inner class TrackerUnsubscribeLambda(
        private val listener: ConstraintListener,
    ) : () -> Unit {
        /**
         * This removes only the listener registered by this collection.
         */
        override fun invoke() = tracker.removeListener(listener)
    }
}
