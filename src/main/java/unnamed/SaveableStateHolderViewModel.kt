package unnamed

import java.lang.ref.WeakReference
import java.util.UUID

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Keeps a stable UUID for a back stack entry in its [SavedStateHandle] and
 * releases that UUID from the referenced [ContentHolder] when cleared.
 */
class SaveableStateHolderViewModel(handle: SavedStateHandle) : ViewModel() {
    lateinit var saveableStateHolderRef: WeakReference<ContentHolder>
    private val backStackEntryKey = "SaveableStateHolder_BackStackEntryKey"

    /**
     * The handle is read first, so the same UUID survives recreation. A new one is generated and
     * stored only when none is saved.
     */
    val uuid: UUID = handle.get<UUID>(backStackEntryKey) ?: run {
        val uuid = UUID.randomUUID()
        handle.set(backStackEntryKey, uuid)
        uuid
    }

    override fun onCleared() {
        super.onCleared()
        // saveableStateHolderRef must be assigned before clearing, or lateinit throws. If the
        // holder was already collected, release is skipped.
        saveableStateHolderRef.get()?.release(uuid)
        saveableStateHolderRef.clear()
    }
}
