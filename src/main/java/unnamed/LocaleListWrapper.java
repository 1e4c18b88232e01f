/*
 * Adapts an android.os.LocaleList to the LocaleListDelegate interface; each method forwards to the
 * wrapped list or returns it, and unwrap lets two delegates be compared through their underlying
 * lists.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

final class LocaleListWrapper implements LocaleListDelegate {
  private final LocaleList localeList;

  /**
   * The argument is cast straight to LocaleList, so any other type fails at construction.
   */
  LocaleListWrapper(Object localeList) {
    this.localeList = (LocaleList) localeList;
  }

  @Override
  public String toLanguageTags() {
    return localeList.toLanguageTags();
  }

  @Override
  public Object unwrap() {
    return localeList;
  }

  @Override
  public boolean equals(Object obj) {
    return localeList.equals(((LocaleListDelegate) obj).unwrap());
  }

  @Override
  public Locale get(int index) {
    return localeList.get(index);
  }

  @Override
  public int hashCode() {
    return localeList.hashCode();
  }

  @Override
  public boolean isEmpty() {
    return localeList.isEmpty();
  }

  @Override
  public int size() {
    return localeList.size();
  }

  @Override
  public String toString() {
    return localeList.toString();
  }
}
