package unnamed;

/**
 * Fully qualified class name of the entry screen's view model.
 */
public abstract class UnitedGameEntryNames {

    /**
     * Plain string: renaming or moving that class will not update it.
     */
    public static String viewModelClassName() {
        return "mm.cws.telenor.app.game.united.entry.UnitedGameEntryViewModel";
    }
}
