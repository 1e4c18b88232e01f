/*
 * A sealed set of load states, each carrying endOfPaginationReached. Loading2 and Error always
 * pass false, while NotLoading takes the flag from its caller. Equality depends only on the
 * subclass, that flag and, for Error, the throwable.
 */
package unnamed

sealed class LoadState(val endOfPaginationReached: Boolean) {
    object Loading2 : LoadState(endOfPaginationReached = false) {
        override fun toString() = "Loading(endOfPaginationReached=$endOfPaginationReached)"

        override fun equals(other: Any?) = when (other) {
            is Loading2 -> endOfPaginationReached == other.endOfPaginationReached
            else -> false
        }

        override fun hashCode() = endOfPaginationReached.hashCode()
    }

    class Error(val error: Throwable) : LoadState(endOfPaginationReached = false) {
        override fun equals(other: Any?) = when (other) {
            is Error -> endOfPaginationReached == other.endOfPaginationReached && error == other.error
            else -> false
        }

        /**
         * Adds the two hashes, so Errors that compare equal also hash alike.
         */
        override fun hashCode() = endOfPaginationReached.hashCode() + error.hashCode()

        override fun toString() = "Error(endOfPaginationReached=$endOfPaginationReached, error=$error)"
    }

    /**
     * Two NotLoading instances with the same flag are equal, so NotLoading(true) matches Complete
     * even though it is a different object.
     */
    class NotLoading(endOfPaginationReached: Boolean) :
        LoadState(endOfPaginationReached) {


        override fun toString() = "NotLoading(endOfPaginationReached=$endOfPaginationReached)"

        override fun equals(other: Any?) = when (other) {
            is NotLoading -> endOfPaginationReached == other.endOfPaginationReached
            else -> false
        }

        override fun hashCode() = endOfPaginationReached.hashCode()

        companion object {
            val Complete = NotLoading(true)
            val Incomplete = NotLoading(false)
        }
    }
}
