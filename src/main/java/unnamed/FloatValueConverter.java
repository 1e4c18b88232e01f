/*
 * Maps values to and from a float fraction within a min-max range.
 */
package unnamed;

public interface FloatValueConverter {
   Object createValue(float fraction, boolean flag);

   float getMax();

   float getMin();

   boolean isValid(Object value);

   Object valueAt(float fraction);

   float toFraction(Object value);
}
