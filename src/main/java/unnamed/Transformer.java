/*
 * Converts one value into another, given a ConverterContext.
 */
package unnamed;

public interface Transformer {
   Object transform(Object value, ConverterContext context);
}
