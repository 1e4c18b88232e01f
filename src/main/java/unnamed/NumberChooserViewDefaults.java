package unnamed;

import mm.cws.telenor.app.mvp.model.choose_number.cyn_history.CYNHistory;
import mm.cws.telenor.app.mvp.model.choose_number.cyn_serach.CYNSearch;

/** NumberChooserView's default answers, for a screen that neither searches nor lists history: nothing. */
public final class NumberChooserViewDefaults {
    private NumberChooserViewDefaults() {
    }

    public static void showSearchResults(NumberChooserView view, CYNSearch search) {
    }

    public static void showHistory(NumberChooserView view, CYNHistory history) {
    }
}
