/*
 * Contract for objects that expose a back-press dispatcher, on top of MutableState.
 */
package unnamed;

public interface OnBackPressedDispatcherOwner extends MutableState {
  BackPressedDispatcher getOnBackPressedDispatcher();
}
