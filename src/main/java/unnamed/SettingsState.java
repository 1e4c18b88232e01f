/*
 * Holds a HistoryEvent as theme, plus a snapshot MutableState that starts as a boxed IntSize zero;
 * only that state is exposed.
 */
package unnamed;

public final class SettingsState implements StateHolder {
    private HistoryEvent theme;
    private final MutableState themeState;

    public SettingsState(HistoryEvent historyEvent) {
        this.theme = historyEvent;
        this.themeState = SnapshotStateKt.mutableStateOf(IntSize.box(IntSize.Companion.getZero()), null, 2, null);
    }

    public final MutableState getThemeState() {
        return this.themeState;
    }
}
