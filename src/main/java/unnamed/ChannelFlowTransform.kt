/*
 * Runs the transform for each upstream value in its own child coroutine and cancels the previous
 * value's transform before starting the next, so at most one transform runs at a time and a newer
 * value replaces an unfinished one. flowCollect opens a coroutine scope and collects the upstream
 * flow through CollectorWrapper. CollectorWrapper keeps the last launched job in a Ref that is
 * shared across emissions. The suppression lets this file extend the kotlinx.coroutines internal
 * ChannelFlowOperator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

internal class ChannelFlowTransform<T, R>(
    private val transform: suspend FlowCollector<R>.(value: T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : ChannelFlowOperator<T, R>(flow, context, capacity, onBufferOverflow) {

    /**
     * Builds a copy with the given context, capacity and overflow policy, keeping the same
     * transform and upstream flow, so fused operators still apply this transform.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<R> = ChannelFlowTransform(
        transform, flow, context, capacity, onBufferOverflow
    )

    /**
     * coroutineScope makes every launched transform a child, so this call returns only after the
     * last transform has finished.
     */
    override suspend fun flowCollect(collector: FlowCollector<R>) {
        coroutineScope {
            // Starts as null, so the first emit launches directly without cancelling anything.
            val last = Ref.ObjectRef<Job?>()
            flow.collect(CollectorWrapper(last, this, collector))
        }
    }

    private inner class CollectorWrapper(
        private val last: Ref.ObjectRef<Job?>,
        private val scope: CoroutineScope,
        private val collector: FlowCollector<R>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            last.element?.let { lastJob ->
                lastJob.cancel(ChildCancelledException())
                // Waiting here keeps the old and new transforms from ever emitting to the
                // collector at the same time.
                lastJob.join()
            }
            // UNDISPATCHED runs the transform on the current thread up to its first suspension, so
            // a transform that never suspends finishes before emit returns.
            last.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                transform(collector, value)
            }
        }
    }
}
