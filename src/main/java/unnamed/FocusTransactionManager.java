/*
 * Holds per-node focus states keyed by FocusTargetNode, an invalidated flag and a list of
 * Function0 callbacks, all reached from outside through the static access methods. fireCallbacks
 * calls i() on the state map and clears the flag, runs every queued callback in insertion order,
 * then calls k() on the list. clearFocusStates calls Y1 on every stored node, then does the same
 * i(), flag and k() steps without running any callback. setFocusState rejects null states.
 */
package unnamed;

import androidx.compose.ui.focus.FocusTargetNode;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;

public final class FocusTransactionManager {
    private boolean invalidated;
    private final on5 focusStates = ki7.d();
    private final xn5 callbacks = new xn5(new Function0[16], 0);

    public static final void accessMarkInvalidated(FocusTransactionManager manager) {
        manager.markInvalidated();
    }

    public static final void accessFireCallbacks(FocusTransactionManager manager) {
        manager.fireCallbacks();
    }

    public static final void accessClearFocusStates(FocusTransactionManager manager) {
        manager.clearFocusStates();
    }

    public static final xn5 accessCallbacks(FocusTransactionManager manager) {
        return manager.callbacks;
    }

    public static final boolean accessInvalidated(FocusTransactionManager manager) {
        return manager.invalidated;
    }

    private final void markInvalidated() {
        this.invalidated = true;
    }

    private final void fireCallbacks() {
        // The flag is cleared before the callbacks run, so a callback reading accessInvalidated
        // sees false; if one throws, the later callbacks are skipped and k() is not reached.
        this.focusStates.i();
        this.invalidated = false;
        xn5 callbackList = this.callbacks;
        int i = 0;
        int size = callbackList.q();
        if (size > 0) {
            Object[] content = callbackList.p();
            do {
                Function0 it = (Function0) content[i];
                it.invoke();
                i++;
            } while (i < size);
        }
        this.callbacks.k();
    }

    private final void clearFocusStates() {
        ji7 states = this.focusStates;
        Object[] keys = states.b;
        long[] metadata = states.a;
        int lastIndex = metadata.length - 2;
        // Walks the map's metadata groups and calls Y1 on every node in an occupied slot.
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long slot = metadata[i];
                if ((((~slot) << 7) & slot & -9187201950435737472L) != -9187201950435737472L) {
                    // Example with lastIndex 2: for i 0 and 1, i - lastIndex is negative, its
                    // complement is non-negative and the shift gives 0, so 8 slots; for i 2 the
                    // complement of 0 is -1, the shift gives 1, so 7 slots.
                    int bitCount = (8 - (~(i - lastIndex) >>> 31));
                    for (int j = 0; j < bitCount; j++) {
                        if ((255 & slot) < 128) {
                            // Slot j of group i maps to keys index i*8 + j; for example group 1,
                            // slot 3 is keys[11].
                            int index = (i << 3) + j;
                            FocusTargetNode focusTargetNode = (FocusTargetNode) keys[index];
                            focusTargetNode.Y1();
                        }
                        slot >>= 8;
                    }
                    if (bitCount != 8) {
                        break;
                    }
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        this.focusStates.i();
        this.invalidated = false;
        this.callbacks.k();
    }

    public final t13 getFocusState(FocusTargetNode focusTargetNode) {
        return (t13) this.focusStates.c(focusTargetNode);
    }

    public final void setFocusState(FocusTargetNode focusTargetNode, t13 focusState) {
        on5 states = this.focusStates;
        if (focusState == null) {
            String message = "requires a non-null focus state";
            s74.c(message);
            throw new KotlinNothingValueException();
        }
        states.s(focusTargetNode, focusState);
    }
}
