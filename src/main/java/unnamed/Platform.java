/*
 * Holds one pair of components for the current platform. INSTANCE is built once when the class
 * loads, only if AndroidSupport reports a main looper, and is null otherwise. isAvailable tells
 * callers which of the two cases applies.
 */
package unnamed;

public abstract class Platform {
  public final PrimaryComponent primary;
  public final SecondaryComponent secondary;

  public Platform(PrimaryComponent primary, SecondaryComponent secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  public static boolean isAvailable() {
    return INSTANCE != null;
  }
  public static Platform getInstance() {
    return INSTANCE;
  }

  /**
   * Declared after the methods but set during class initialization, before either method can run.
   */
  private static final Platform INSTANCE =
      AndroidSupport.isMainLooperAvailable() ? AndroidSupport.createAndroidComponents() : null;
}
