package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Three ringer modes; ENTRIES wraps values() as Kotlin EnumEntries.
 */
public enum RingerMode {
    MODE_SILENT,
    MODE_VIBRATE,
    MODE_NORMAL;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
