/*
 * Declares one method that turns an object into a string using a ConverterContext.
 */
package unnamed;

public interface ObjectFormatter {
    String format(Object input, ConverterContext context);
}
