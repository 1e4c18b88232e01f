/*
 * Holds a static flag that enable() turns on; no code in the class ever turns it back off.
 */
package unnamed;

public final class ComponentFlags {
  private static final String TAG = ComponentFlags.class.getCanonicalName();
  public static final ComponentFlags INSTANCE = new ComponentFlags();

  private static boolean enabled;

  private ComponentFlags() {}

  public static final void enable() {
    enabled = true;
  }
  
}
