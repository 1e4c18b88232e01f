/*
 * Back-press behavior that passes false to its base constructor.
 */
package unnamed;

public final class NoBackBehavior extends BackPressBehavior {
   public NoBackBehavior() {
      super(false);
   }
}
