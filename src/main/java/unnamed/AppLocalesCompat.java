/*
 * Returns the app's chosen locales. On API 33 and up it asks the system LocaleManager, and it
 * falls back to an empty list when that service is unavailable. Below 33 it builds the list from
 * locales that LocaleStorage reads back for the app.
 */
package unnamed;

import android.app.LocaleManager;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

public abstract class AppLocalesCompat {

  public static AppLocaleList getAppLocales(Context context) {
    if (Build.VERSION.SDK_INT >= 33) {
      Object localeManager = getLocaleManager(context);
      if (localeManager != null) {
        return AppLocaleList.wrap(LocaleManagerHelper.getApplicationLocales2(localeManager));
      }
    } else {
      return AppLocaleList.fromStoredLocales(LocaleStorage.readStoredLocales(context));
    }
    return AppLocaleList.empty();
  }

  /**
   * "locale" is the system service name; a null result from getSystemService leads getAppLocales
   * to its empty list.
   */
  private static Object getLocaleManager(Context context) {
    return context.getSystemService("locale");
  }

  static abstract class LocaleManagerHelper {

    static LocaleList getApplicationLocales2(Object o) {
      return ((LocaleManager) o).getApplicationLocales();
    }

    static LocaleList getSystemLocales(Object o) {
      return ((LocaleManager) o).getSystemLocales();
    }
  }
}
