/*
 * Loads every PluginProvider once, at class initialization, through ServiceLoader with the
 * provider class's own loader, into one collection shared by all callers. reportUncaught hands a
 * throwable to the current thread's uncaught exception handler.
 */
package unnamed;

import java.util.Collection;
import java.util.ServiceLoader;

public abstract class PluginRegistry {
   private static final Collection services;

   static {
      services = (Collection) EmptyViewModelBase.toList(EmptyViewModelBase.asSequence(ServiceLoader.load(PluginProvider.class, PluginProvider.class.getClassLoader()).iterator()));
   }

   public static final Collection getServices() {
      return services;
   }

   public static final void reportUncaught(Throwable throwable) {
      Thread thread = Thread.currentThread();
      // Goes through the handler directly, so nothing is thrown back to the caller unless the
      // handler itself throws.
      thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
   }
}
