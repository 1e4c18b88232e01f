/*
 * Adds a Compose key-event modifier that turns D-pad keys from a physical, non-virtual device into
 * focus moves. The handler first filters each event by its device and event type. It then maps the
 * up, down, left and right keys to focusNavigator.moveFocus, each with its own argument, and maps
 * the center key to hiding the software keyboard. Any event the handler does not take returns
 * false, so other handlers still receive it.
 */
package unnamed

import android.view.InputDevice
import android.view.KeyEvent

object KeyEventFocus {

    fun KeyEvent.matchesKeyCode(keyCode: Int): Boolean {
        return this.hasKeyCode(keyCode)
    }

    fun Modifier.dpadFocusModifier(
        keyboardHost: KeyboardHost,
        focusNavigator: FocusNavigator,
    ): Modifier {
        return androidx.compose.ui.input.key.a.b(this) handler@{ event ->
            // Only key-down events from a physical D-pad that is not reported as a keyboard are handled
            val isHardwareKeyboard =
                event.keyEvent.device?.let { device ->
                    device.supportsSource(InputDevice.SOURCE_DPAD) &&
                        !device.isVirtual &&
                        KeyEventSource.matches(KeyEventInfo.type(event.keyEvent), KeyEventSource.keyboard()) &&
                        event.keyEvent.getSource() != InputDevice.SOURCE_KEYBOARD
                } == true

            // A missing device makes the check false, so those events are also left unconsumed.
            if (!isHardwareKeyboard) return@handler false

            when {
                // For each arrow key, the value moveFocus returns becomes the handler's result.
                event.keyEvent.matchesKeyCode(KeyEvent.KEYCODE_DPAD_UP) -> {
                    focusNavigator.moveFocus(androidx.compose.ui.focus.d.b.h())
                }

                event.keyEvent.matchesKeyCode(KeyEvent.KEYCODE_DPAD_DOWN) -> {
                    focusNavigator.moveFocus(androidx.compose.ui.focus.d.b.a())
                }

                event.keyEvent.matchesKeyCode(KeyEvent.KEYCODE_DPAD_LEFT) -> {
                    focusNavigator.moveFocus(androidx.compose.ui.focus.d.b.d())
                }

                event.keyEvent.matchesKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT) -> {
                    focusNavigator.moveFocus(androidx.compose.ui.focus.d.b.g())
                }

                // The center key is reported as consumed even when there is no software keyboard
                // to hide.
                event.keyEvent.matchesKeyCode(KeyEvent.KEYCODE_DPAD_CENTER) -> {
                    keyboardHost.softKeyboard?.hide()
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Converts the Compose key back to a native Android key code, so callers compare against
     * KeyEvent.KEYCODE_* constants.
     */
    private fun KeyEvent.hasKeyCode(keyCode: Int): Boolean {
        return KeyCodes.nativeKeyCode(KeyEventInfo.key(this)) == keyCode
    }

}
