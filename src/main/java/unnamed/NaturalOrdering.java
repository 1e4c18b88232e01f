/*
 * Singleton ordering that compares two Comparables by their own compareTo, after a not-null check
 * on each. Reversing it yields the shared ReverseOrdering instance, and toString reports the
 * natural-ordering factory call.
 */
package unnamed;

import java.io.Serializable;

final class NaturalOrdering extends Ordering<Comparable> implements Serializable {
   static final NaturalOrdering INSTANCE = new NaturalOrdering();

   private NaturalOrdering() {
   }

   @Override
   public int compare(Comparable left, Comparable right) {
      Checks.checkNotNull(left);
      Checks.checkNotNull(right);
      return left.compareTo(right);
   }

   @Override
   public Ordering reverse() {
      return ReverseOrdering.INSTANCE;
   }

   /**
    * Java serialization calls readResolve after reading, so a deserialized copy is replaced by
    * INSTANCE and the class stays a singleton.
    */
   private Object readResolve() {
      return INSTANCE;
   }

   @Override
   public String toString() {
      return "Ordering.natural()";
   }
}
