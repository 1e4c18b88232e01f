/*
 * Groups two modules for DeepLinkNavigatorViewModel: an abstract binding of the view model to ol9,
 * and a key module that returns the view model's package-qualified class name as a string.
 */
package mm.cws.telenor.app.composeCommon;

import unnamed.ol9;

public final class DeepLinkNavigatorViewModel_HiltModules {
  private DeepLinkNavigatorViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ol9 binds(DeepLinkNavigatorViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "mm.cws.telenor.app.composeCommon.DeepLinkNavigatorViewModel";
    }
  }
}
