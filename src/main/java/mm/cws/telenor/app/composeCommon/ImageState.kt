/*
 * Image load states: empty, loading, succeeded, or failed with an optional throwable.
 */
package mm.cws.telenor.app.composeCommon

sealed class ImageState() {
    object Empty : ImageState()
    object Loading : ImageState()
    data class Error(val throwable: Throwable?) : ImageState()
    object Success : ImageState()
}
