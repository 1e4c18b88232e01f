/*
 * Three token kinds; entries holds an EnumEntries list built from values() when the class loads.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TokenType {
    ACCESS_TOKEN,
    REFRESH_TOKEN,
    EXCHANGE_TOKEN;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
