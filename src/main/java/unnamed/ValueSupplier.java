/*
 * Declares a single getter that returns an untyped Object, which callers must cast.
 */
package unnamed;

public interface ValueSupplier {
    Object getValue();
}
