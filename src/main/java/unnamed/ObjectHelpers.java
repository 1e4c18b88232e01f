/*
 * Provides requireNonNullElse and a builder of strings shaped like Name{a, b}. toStringHelper
 * starts a ToStringHelper named after the instance's simple class name. add appends values to a
 * singly linked list behind an empty sentinel head, and toString walks that list, applying the
 * omit flags and printing arrays by their contents.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public abstract class ObjectHelpers {
   /**
    * Returns the first non-null argument; if both are null it throws NullPointerException.
    */
   public static Object requireNonNullElse(Object obj, Object defaultObj) {
      if (obj != null) {
         return obj;
      } else if (defaultObj != null) {
         return defaultObj;
      } else {
         throw new NullPointerException("Both parameters are null");
      }
   }

   public static ToStringHelper toStringHelper(Object instance) {
      return new ToStringHelper(instance.getClass().getSimpleName());
   }

   public static final class ToStringHelper {
      private final String className;
      private final ValueHolder head;
      private ValueHolder tail;
      private boolean omitNullValues;
      private boolean omitEmptyValues;

      private ValueHolder addHolder() {
         ValueHolder valueHolder = new ValueHolder();
         this.tail.next = valueHolder;
         this.tail = valueHolder;
         return valueHolder;
      }

      private ToStringHelper addValue(Object value) {
         this.addHolder().value = value;
         return this;
      }

      /**
       * Only called for non-null values; empty means zero-length text, collection, map or array,
       * or an absent OptionalValue.
       */
      private static boolean isEmptyValue(Object value) {
         if (value instanceof CharSequence) {
            CharSequence sequence = (CharSequence) value;
            return sequence.length() == 0;
         } else if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
         } else if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
         } else if (value instanceof OptionalValue) {
            OptionalValue<?> optional = (OptionalValue) value;
            return !optional.isPresent();
         } else {
            return value.getClass().isArray() && Array.getLength(value) == 0;
         }
      }

      public ToStringHelper add(Object value) {
         return this.addValue(value);
      }

      @Override
      public String toString() {
         boolean omitNullValuesSnapshot = this.omitNullValues;
         boolean omitEmptyValuesSnapshot = this.omitEmptyValues;
         String nextSeparator = "";
         StringBuilder helper = new StringBuilder(32).append(this.className).append('{');

         for(ObjectHelpers.ToStringHelper.ValueHolder next = this.head.next; next != null; next = next.next) {
            Object value = next.value;
            // Null values print unless omitNullValues is set; non-null ones print unless
            // omitEmptyValues is set and the value is empty.
            if (value != null ? !omitEmptyValuesSnapshot || !isEmptyValue(value) : !omitNullValuesSnapshot) {
               helper.append(nextSeparator);
               nextSeparator = ", ";
               String name = next.name;
               if (name != null) {
                  helper.append(name).append('=');
               }

               // Wrapping the array in a one-element array lets deepToString print primitive and
               // nested arrays; the outer brackets are then cut, so int[]{1, 2} becomes [[1, 2]]
               // and then [1, 2].
               if (value != null && value.getClass().isArray()) {
                  Object[] wrapped = new Object[]{value};
                  String arrayString = Arrays.deepToString(wrapped);
                  helper.append(arrayString, 1, arrayString.length() - 1);
               } else {
                  helper.append(value);
               }
            }
         }

         return helper.append('}').toString();
      }

      private ToStringHelper(String className) {
         super();
         // The head holder is a sentinel that is never printed; tail starts there so the first add
         // links after it. Example: add(1) then add(null) on a Foo prints Foo{1, null}.
         this.head = new ObjectHelpers.ToStringHelper.ValueHolder();
         this.tail = this.head;
         this.className = Checks.checkNotNull(className);
      }

      private static final class ValueHolder {
         String name;
         Object value;
         ObjectHelpers.ToStringHelper.ValueHolder next;
      }
   }
}
