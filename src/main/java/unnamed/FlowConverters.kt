package unnamed

/**
 * Creates a new [SkippingSink].
 */
fun createMutableFlow(): ByteSink {
    // Each call returns a new sink, so callers never share one.
    return SkippingSink()
}

/**
 * Wraps this [ByteSink] in a [FlowToPublisherAdapter].
 */
fun ByteSink.wrapFlow(): PublisherAdapter {
    return FlowToPublisherAdapter(this)
}

/**
 * Wraps this [Source] in a [FlowToChannelAdapter].
 */
fun Source.wrapChannel(): ChannelAdapter {
    return FlowToChannelAdapter(this)
}
