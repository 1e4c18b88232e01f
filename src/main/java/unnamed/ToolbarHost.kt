package unnamed

import mm.cws.telenor.app.mvp.model.BottomNavItem

/**
 * What a screen may ask of the activity that hosts it: the shared toolbar, the bottom navigation,
 * the loading state and the account-management route.
 */
interface ToolbarHost {
    fun setToolbarCenterTitle(_st: String)

    fun resetToolbarState()

    fun setupSessionFlags(isEnable: Boolean)

    fun updateBottomNavColors(item: BottomNavItem)

    fun updateContentMargin(isEnable: Boolean)

    fun setRefreshEnabled(isEnable: Boolean)

    fun setBottomNavVisible(isVisible: Boolean)

    fun setLoadingVisible(isVisible: Boolean)

    fun getActivityRequestCode(): Int

    fun setBackIconVisible(visible: Boolean)

    /** The host's toolbar stays as the host keeps it (the multi-game hub asks for it shown). */
    fun setToolbarVisible(visible: Boolean) {}

    fun openAccountManagement(code: Int)
}
