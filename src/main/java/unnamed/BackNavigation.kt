package unnamed

/** Something with its own back stack (a web view's history), asked before the activity goes back. */
interface BackNavigation {
    fun canGoBack(): Boolean

    fun goBack()
}
