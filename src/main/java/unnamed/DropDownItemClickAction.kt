/*
 * Collapses the drop-down through the shared expanded state and only then passes the chosen item
 * to onItemSelected.
 */
package unnamed

import kotlin.Unit

internal class DropDownItemClickAction<T>(
    private val onItemSelected: (T) -> Unit,
    private val item: T,
    private val expandedState: StateHolder<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        setDropDownExpandedState(expandedState, false)
        onItemSelected(item)
    }
}
