package unnamed

/**
 * Emits all elements of the given [channel] to this collector and cancels the channel afterwards.
 */
suspend fun <T> FlowCollector<T>.emitAll(channel: ReceiveChannel<T>): Unit =
    emitAllImpl(channel, true)

private suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, consume: Boolean) {
    // This checks for cancellation before the first receive, so a cancelled collector takes no
    // element.
    ensureActive()
    var cause: Throwable? = null
    try {
        for (element in channel) {
            emit(element)
        }
    } catch (e: Throwable) {
        // Keeps the failure so cancelConsumed gets it. The same exception is rethrown.
        cause = e
        throw e
    } finally {
        // This also runs on normal completion, with a null cause.
        if (consume) channel.cancelConsumed(cause)
    }
}

/**
 * Represents the given channel as a flow that may be collected several times.
 */
fun <T> ReceiveChannel<T>.receiveAsFlow(): Flow<T> = ChannelAsFlow(this, false)

/**
 * Represents the given channel as a flow that consumes the channel when collected.
 */
fun <T> ReceiveChannel<T>.consumeAsFlow(): Flow<T> = ChannelAsFlow(this, true)
