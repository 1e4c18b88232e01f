/*
 * Three drag phases, declared in the order start, drag, end.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DragState {
    START,
    DRAG,
    END;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
