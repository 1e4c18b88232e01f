/*
 * Declares a single operation, perform, that takes no arguments and returns nothing.
 */
package unnamed;

public interface Action {
   void perform();
}
