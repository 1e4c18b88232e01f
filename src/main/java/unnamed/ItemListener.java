/*
 * Pairs a check, canDispatch, with dispatch for ItemEvent objects.
 */
package unnamed;

public interface ItemListener {
   boolean canDispatch(ItemEvent event);

   void dispatch(ItemEvent event);
}
