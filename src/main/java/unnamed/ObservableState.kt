/*
 * Keeps a visibility flag as Compose state, read through a() and written by setVisible, plus a
 * selected index held in companion state.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class ObservableState : hq9 {
    private val isShown = mutableStateOf(false)

    companion object {
        // Shared by all instances
        private val selectedIndex = mutableStateOf(xm6.a(zl6.a()))
    }

    override fun a(): Boolean = isShown.value

    fun setSelectedIndex(index: Int) {
        selectedIndex.value = xm6.a(index)
    }

    fun setVisible(visible: Boolean) {
        isShown.value = visible
    }
}
