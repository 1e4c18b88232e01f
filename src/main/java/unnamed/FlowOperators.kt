/*
 * Adds three Flow operators, each an anonymous Flow that collects the upstream inside collect and
 * emits to the downstream collector in the same coroutine. Nothing runs until collection, and each
 * collection restarts the upstream.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun <T : Any> Flow<T?>.filterNotNull(): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@filterNotNull.collect { value ->
            if (value != null) {
                collector.emit(value)
            }
        }
    }
}

public fun <T> Flow<T>.onEach(action: suspend (T) -> Unit): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@onEach.collect { value ->
            action(value)
            collector.emit(value)
        }
    }
}

public fun <T> Flow<T>.withIndex(): Flow<IndexedValue<T>> = object : Flow<IndexedValue<T>> {
    override suspend fun collect(collector: FlowCollector<IndexedValue<T>>) {
        // The counter is local to one collect call, so every new collection numbers again from 0.
        var index = 0
        this@withIndex.collect { value ->
            val current = index++
            if (current < 0) {
                throw ArithmeticException("Index overflow has happened")
            }
            collector.emit(IndexedValue(current, value))
        }
    }
}
