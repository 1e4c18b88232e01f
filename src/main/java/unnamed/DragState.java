package unnamed;

public enum DragState {
    START,
    DRAG,
    END;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
