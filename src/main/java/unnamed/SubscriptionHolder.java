/*
 * Ties a disposable to start and stop. start builds it from the factory with the current effect
 * scope, stop disposes and clears it, and pause does nothing. Calls must alternate, because a
 * second start replaces the held result without disposing it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class SubscriptionHolder implements RememberHook {
   private DisposableResult subscription;
   private final Function1 factory;

   public SubscriptionHolder(Function1 factory) {
      this.factory = factory;
   }

   @Override
   public void start() {
      this.subscription = (DisposableResult) this.factory.invoke(EffectScopes.getScope());
   }

   @Override
   public void pause() {
   }

   @Override
   public void stop() {
      DisposableResult current = this.subscription;
      if (current != null) {
         current.dispose();
      }

      this.subscription = null;
   }
}
