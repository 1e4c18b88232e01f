/*
 * Immutable holder of a single Compose focus node given at construction.
 */
package unnamed;

public final class FocusWrapper {
   private final androidx.compose.ui.focus.j focusNode;

   public FocusWrapper(androidx.compose.ui.focus.j focusNode) {
      this.focusNode = focusNode;
   }
}
