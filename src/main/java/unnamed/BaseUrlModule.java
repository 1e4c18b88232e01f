/*
 * Exposes the base URL from BaseUrlProvider, passed through DaggerChecks.checkNotNullFromProvides.
 */
package unnamed;

public abstract class BaseUrlModule implements ApiModule {
  public static String getBaseUrl() {
    return (String) DaggerChecks.checkNotNullFromProvides(BaseUrlProvider.getBaseUrl());
  }
}
