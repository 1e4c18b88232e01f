/*
 * A Flow that emits the array's elements in index order on every collect.
 */
package unnamed

class ArrayFlow<out T>(private val values: Array<out T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        for (value in values)
            collector.emit(value)
    }

}
