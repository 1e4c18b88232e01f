/*
 * Forwards EmojiCompat's init result into a Compose flag and the status holder.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.emoji2.text.EmojiCompat

class EmojiInitCallback(
    private val state: MutableState<Boolean>,
    private val holder: EmojiStatusHolder
) : EmojiCompat.InitCallback() {

    override fun onInitialized() {
        state.value = true
        holder.setState(EmojiReadyState(true))
    }

    /**
     * On failure the flag stays false and the holder falls back to defaults.
     */
    override fun onFailed(throwable: Throwable?) {
        holder.setState(EmojiStatusDefaults.defaultState())
    }
}
