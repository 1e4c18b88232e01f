/*
 * Models three ways to obtain a HalfSizeValue behind one resolve call: DirectPhoto returns its
 * stored value, while DeferredPhoto converts its ClipBounds on every call. UriPhoto converts its
 * RoundedRect, and at construction it builds photoJob only when the corner radii are not uniform.
 */
package unnamed

sealed class PhotoSource {
    abstract fun resolve(): HalfSizeValue

    data class DirectPhoto(val data: HalfSizeValue) : PhotoSource() {
        override fun resolve(): HalfSizeValue = data
    }

    class DeferredPhoto(val deferred: ClipBounds) : PhotoSource() {
        override fun resolve(): HalfSizeValue = deferred.toValue()
    }

    data class UriPhoto(val uri: RoundedRect) : PhotoSource() {
        val photoJob = when {
            RoundRectUtils.hasUniformCornerRadius(uri).not() ->
                ClipBoundsFactory.create().also { ClipBoundsOps.addRoundedRect(it, uri) }
            else -> null
        }

        override fun resolve(): HalfSizeValue = RoundRectUtils.toRect(uri)
    }
}
