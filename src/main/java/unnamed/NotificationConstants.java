/*
 * Supplies a fixed, fully qualified view model class name as a string.
 */
package unnamed;

public abstract class NotificationConstants {

  public static String viewModelClassName() {
    return "mm.cws.telenor.app.dashboard.notifications.ui.NotificationViewModel";
  }
}
