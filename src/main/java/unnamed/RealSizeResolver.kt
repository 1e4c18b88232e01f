package unnamed

/**
 * A [Resolver] that always returns the contained [size].
 */
internal data class RealSizeResolver(
    val size: Dimension
) : Resolver {

    /**
     * This returns without suspending. As a data class, equality follows size.
     */
    override suspend fun resolve(): Dimension = size
}
