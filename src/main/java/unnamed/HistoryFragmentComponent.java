package unnamed;

/**
 * Injector of the history screen's pack tab: the fragment component sets HistoryFragment's fields.
 */
public interface HistoryFragmentComponent {
    void injectHistoryFragment(HistoryFragment fragment);
}
