/*
 * Declares a deferred flow collector that exposes shared state, membership checks and reset.
 */
package unnamed;

public interface AnimationStateHolder extends Deferred, FlowCollector2 {
   boolean contains(Object value);
   SharedFlow getState();

   void reset();

   @Override
   Object emit(Object value, Continuation continuation);
}
