package unnamed;

/**
 * Declaration order fixes each ordinal. Reordering changes ordinal() and values().
 */
public enum WindowMode {
    MODE_SILENT,
    MODE_VIBRATE,
    MODE_NORMAL;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
