/*
 * Returns a fixed, fully qualified class name string for a view model.
 */
package unnamed;

public abstract class ViewModelNames {
  public static String getViewModelName() {
    return "mm.cws.telenor.app.topup.topupHistory.TopupHistoryViewModel";
  }
}
