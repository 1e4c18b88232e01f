/*
 * Wraps a one-argument function so it can be registered as an observer. d forwards each value to
 * the function, a exposes that function, and equality and hash code depend on the function alone.
 */
package mm.cws.telenor.app.dashboard;

import unnamed.fi5;
import unnamed.n33;
import unnamed.uw3;
import unnamed.v33;
import unnamed.w23;

/**
 * Observer that forwards every value to the wrapped function.
 */
final class DashboardObserverAdapter implements fi5, v33 {
   private final w23 function;

   DashboardObserverAdapter(w23 function) {
      uw3.h(function, "function");
      this.function = function;
   }

   @Override
   public final n33 a() {
      return this.function;
   }

   /**
    * Each observed value is passed to the function unchanged, and the function's return value is
    * dropped.
    */
   @Override
   public final void d(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      // An object that implements only one of fi5 and v33 never compares equal, even if it wraps
      // the same function.
      if (other instanceof fi5 && other instanceof v33) {
         equal = uw3.c(this.a(), ((v33)other).a());
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.a().hashCode();
   }
}
