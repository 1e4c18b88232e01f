/*
 * Single-method callback that receives each UiEvent passed to accept.
 */
package unnamed;

public interface Listener {
   void accept(UiEvent event);
}
