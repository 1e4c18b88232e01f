/*
 * A single-method interface that returns an untyped value from getValue.
 */
package unnamed;

public interface ValueSupplier2 {
	Object getValue();
}
