/*
 * Singleton holding one process-wide WeakHashMap, created when the class loads and returned as it
 * is by getCache.
 */
package unnamed;

import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

final class WeakRegistry {
   @NotNull
   public static final WeakRegistry INSTANCE;
   @NotNull
   private static final WeakHashMap cache;

   private WeakRegistry() {
   }

   @NotNull
   public final WeakHashMap getCache() {
      return cache;
   }

   static {
      WeakRegistry instance = new WeakRegistry();
      INSTANCE = instance;
      // A WeakHashMap drops an entry once its key is no longer strongly reachable.
      cache = new WeakHashMap();
   }
}
