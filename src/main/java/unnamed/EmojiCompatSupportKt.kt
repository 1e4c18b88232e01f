/*
 * Exposes EmojiCompat editor setup and default helper factories; updateEditorInfo forwards to
 * EmojiCompat only once it is configured.
 */
package unnamed

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.emoji2.text.EmojiCompat

private var defaultViewFactory: (`view`: View) -> ViewHelper = ::ViewHelper

public fun updateEditorInfo(outAttrs: EditorInfo)  {
  updateEditorInfoIfLoaded(outAttrs)
}

internal fun newEmojiHelper(): EmojiHelper  {
  return DefaultEmojiHelper()
}

internal fun getDefaultViewFactory(): (view: View) -> ViewHelper  {
  return defaultViewFactory
}

private fun updateEditorInfoIfLoaded(outAttrs: EditorInfo): Unit {
  // EmojiCompat.get() throws before configuration, so an unconfigured state leaves outAttrs
  // untouched.
  if (!EmojiCompat.isConfigured()) {
    return
  }
  EmojiCompat.get().updateEditorInfo(outAttrs)
}
