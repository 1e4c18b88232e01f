package unnamed;

import android.widget.ListView;

/**
 * A popup that shows a {@link ListView} and can be shown and dismissed.
 */
public interface PopupListWindow {
    /**
     * Callers can check isShowing before calling dismiss or show again.
     */
    void show();

    boolean isShowing();

    void dismiss();

    ListView getListView();
}
