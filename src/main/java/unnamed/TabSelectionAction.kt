package unnamed

import mm.cws.telenor.app.point_system.data.model.AllRewardsPrimaryTabContentTypes

// Reports the tab only when it differs from the currently selected one.
internal class TabSelectionAction(
    private val selectedTab: AllRewardsPrimaryTabContentTypes,
    private val currentTab: AllRewardsPrimaryTabContentTypes,
    private val onItemSelected: (AllRewardsPrimaryTabContentTypes) -> Unit,
) : () -> Unit {
    /**
     * selectedTab holds the tapped tab and currentTab the active one, so tapping the active tab
     * does nothing.
     */
    override fun invoke() {
        if(selectedTab != currentTab) {
            onItemSelected(selectedTab)
        }
    }
}
