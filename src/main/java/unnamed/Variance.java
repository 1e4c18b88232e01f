/*
 * Three variance kinds, with their entries list built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Variance {
    INVARIANT,
    IN,
    OUT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
