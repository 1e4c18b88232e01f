/*
 * Returns StringSource's value after Preconditions.checkNotNull, cast to String.
 */
package unnamed;

public abstract class StringProviderHelper implements ApiModule {
   public static String get() {
      return (String)Preconditions.checkNotNull(StringSource.get());
   }
}
