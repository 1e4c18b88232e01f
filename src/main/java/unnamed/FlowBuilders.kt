/*
 * Entry points that wrap a suspend block, a single value, a vararg array or nothing as a Flow;
 * flowOf builds an anonymous Flow that emits its one element on each collect, flowOfAll hands the
 * vararg array to ArrayFlow, and emptyFlow returns EmptyFlow for every call.
 */
package unnamed

fun <T> flow(block: suspend FlowCollector<T>.() -> Unit): Flow<T> =
    SafeFlowBuilder(block)

fun <T> flowOf(element: T): Flow<T> {
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            collector.emit(element)
        }
    }
}

 fun <T> flowOfAll(vararg elements: T): Flow<T> = ArrayFlow(elements)

fun <T> emptyFlow(): Flow<T> = EmptyFlow

fun <T> channelFlow(block: suspend ChannelFlowBuilder<T>.() -> Unit): Flow<T> =
    ChannelFlowBuilder(block)

fun <T> callbackFlow(block: suspend CallbackFlowBuilder<T>.() -> Unit): Flow<T> =
    CallbackFlowBuilder(block)
