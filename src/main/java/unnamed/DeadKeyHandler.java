/*
 * Turns key events into characters and joins a dead accent key with the key that follows it. The
 * only state is the pending accent, which one call stores and the next call consumes.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

public final class DeadKeyHandler {
    private Integer pendingDeadKey;

    public final Integer combineDeadKey(KeyEvent event) {
        int keyCode = KeyEventUtils.getUnicodeChar(event);
        Integer result = null;
        // The high bit marks a dead key whose accent combines with the next character.
        if ((Integer.MIN_VALUE & keyCode) != 0) {
            // Stores the accent without its marker bit and yields no character yet.
            this.pendingDeadKey = keyCode & Integer.MAX_VALUE;
            return null;
        }
        Integer dead = this.pendingDeadKey;
        if (dead != null) {
            this.pendingDeadKey = null;
            Integer combined = KeyCharacterMap.getDeadChar(dead, keyCode);
            if (combined.intValue() != 0) {
                result = combined;
            }
            // When getDeadChar returns 0, the pair has no combined form, so the plain character is
            // returned and the accent is dropped. The pending accent is cleared either way.
            return result == null ? Integer.valueOf(keyCode) : result;
        }
        return keyCode;
    }
}
