package unnamed

/**
 * What a screen asks of the activity that hosts it: its bars, title, back button and button.
 */
interface HostActivityCallback {
    fun showBottomBar(display: Boolean)
    fun showToolbar(display: Boolean)
    fun setTitle(title: String)
    fun showBackButton(display: Boolean)
    fun showFab(display: Boolean)
}
