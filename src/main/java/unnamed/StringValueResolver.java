/*
 * Returns ViewModelClassNames.viewModelClassName() after Preconditions.checkNotNull, cast to
 * String.
 */
package unnamed;

public abstract class StringValueResolver implements ApiModule {

  public static String getStringValue() {
    return (String) Preconditions.checkNotNull(ViewModelClassNames.viewModelClassName());
  }
}
