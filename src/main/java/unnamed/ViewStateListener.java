/*
 * Single-method callback that is handed a NewYearFortuneDialog.
 */
package unnamed;

public interface ViewStateListener {
    void onViewStateChanged(NewYearFortuneDialog dialog);
}
