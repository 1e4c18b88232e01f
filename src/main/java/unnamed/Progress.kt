/*
 * Holds a mutable visibility flag and an optional request id that defaults to null.
 */
package unnamed

data class Progress (
    var isVisible: Boolean,
    var requestId: String? = null,
)
