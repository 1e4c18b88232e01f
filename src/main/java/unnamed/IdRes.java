/*
 * Holds two view ID resource constants as public static integer fields.
 */
package unnamed;

public abstract class IdRes {
  public static int report_drawn = 0x7f0a060e;

  public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0994;
}
