package unnamed

import mm.cws.telenor.app.point_system.data.model.AllRewardsSubtab

// Reports the sub tab only when it differs from the currently selected one.
internal class SubTabSelectionAction(
    private val selectedSubTab: AllRewardsSubtab,
    private val currentSubTab: AllRewardsSubtab,
    private val onSubTabSelected: (AllRewardsSubtab) -> Unit,
) : () -> Unit {
    /**
     * selectedSubTab holds the tapped sub tab and currentSubTab the active one, so tapping the
     * active one does nothing.
     */
    override fun invoke() {
        if(selectedSubTab != currentSubTab) {
            onSubTabSelected(selectedSubTab)
        }
    }
}
