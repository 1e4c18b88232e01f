/*
 * Supplies a Compose State saying whether EmojiCompat has finished loading. The state is created
 * once EmojiCompat is configured, and the init callback replaces it through setState when loading
 * succeeds or fails.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.emoji2.text.EmojiCompat

class EmojiStatusHolder : EmojiStatusProvider {

    private var state: State<Boolean>? = if (EmojiCompat.isConfigured()) createState() else null

    override fun getState(): State<Boolean> = state ?: run {
        // Defaults are not cached, so a later getState tries again once EmojiCompat becomes
        // configured.
        if (EmojiCompat.isConfigured()) createState().also { state = it }
        else EmojiStatusDefaults.defaultState()
    }

    fun setState(newState: State<Boolean>) {
        state = newState
    }

    private fun createState(): State<Boolean> {
        val emojiCompat = EmojiCompat.get()
        return if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            EmojiReadyState(true)
        } else {
            // Not loaded yet: expose a mutable flag that the init callback flips.
            mutableStateOf(false).also { emojiStateField ->
                emojiCompat.registerInitCallback(EmojiInitCallback(emojiStateField, this))
            }
        }
    }
}
