/*
 * Holds one load state for each load type as an immutable value. modifyState returns an updated
 * copy, and hasError and isIdle sum up all three states at once.
 */
package unnamed

/**
 * A group of [LoadState]s for each [LoadType].
 */
data class LoadStates(val refresh: LoadState, val prepend: LoadState, val append: LoadState) {
    /**
     * True if any one of the three states is an error.
     */
    val hasError: Boolean
        get() = refresh is LoadState.Error ||
                append is LoadState.Error ||
                prepend is LoadState.Error

    /**
     * True only when all three are NotLoading; a single Loading or Error state makes it false.
     */
    val isIdle: Boolean
        get() = refresh is LoadState.NotLoading &&
                append is LoadState.NotLoading &&
                prepend is LoadState.NotLoading

    /**
     * Returns a copy of LoadStates updated for the given [loadType].
     */
    fun modifyState(loadType: LoadType, newState: LoadState): LoadStates {
        return when (loadType) {
            LoadType.REFRESH -> copy(refresh = newState)
            LoadType.PREPEND -> copy(prepend = newState)
            LoadType.APPEND -> copy(append = newState)
        }
    }

    companion object {
        /**
         * The starting value has every type NotLoading and Incomplete, so isIdle is true and
         * hasError is false.
         */
        val EMPTY: LoadStates = LoadStates(
            LoadState.NotLoading.Incomplete,
            LoadState.NotLoading.Incomplete,
            LoadState.NotLoading.Incomplete
        )
    }
}
