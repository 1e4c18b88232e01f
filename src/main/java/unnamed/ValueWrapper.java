/*
 * Base class whose toString returns the subclass value's toString; a null value throws
 * NullPointerException.
 */
package unnamed;

public abstract class ValueWrapper {
   protected ValueWrapper() {
   }

   @Override
   public String toString() {
      return this.getValue().toString();
   }

   protected abstract Object getValue();
}
