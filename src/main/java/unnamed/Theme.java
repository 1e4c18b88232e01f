/*
 * Lists the themes, each carrying a string key; getEntries returns a list built once from
 * values().
 */
package unnamed;

public enum Theme {
    DEFAULT("default"),
    CHRISTMAS("christmas");

    private static final kotlin.enums.EnumEntries<Theme> ALL_VALUES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String key;

    Theme(String key) {
        this.key = key;
    }

    public static kotlin.enums.EnumEntries<Theme> getEntries() {
        return ALL_VALUES;
    }

    public final String getKey() {
        return this.key;
    }
}
