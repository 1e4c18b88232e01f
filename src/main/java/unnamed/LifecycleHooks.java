/*
 * Static hooks taking a HookTarget and ImageSource; each body is empty, so calls do nothing.
 */
package unnamed;

public abstract class LifecycleHooks {
  public static void onPrepare(HookTarget target, ImageSource source) {}

  public static void onCommit(HookTarget target, ImageSource source) {}

  public static void onRelease(HookTarget target, ImageSource source) {}
}
