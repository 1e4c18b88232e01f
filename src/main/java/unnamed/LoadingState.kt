package unnamed

/** Whether a screen's request is running. */
data class LoadingState(val isLoading: Boolean)
