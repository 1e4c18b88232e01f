/*
 * Keeps an index in a MutableState, reading it through InputSource.value and replacing it with a
 * wrapped value in setIndex.
 */
package unnamed

class StateCell(
    index: InputSource,
    private val onChange: (Int) -> Unit
) : IndexedState {

    private val state: MutableState<InputSource> =
        SnapshotStateHelper.stateOf(index)

    override val index: Int
        get() = state.value.value

    fun setIndex(index: Int) {
        state.value = InputSource(index)
    }
}
