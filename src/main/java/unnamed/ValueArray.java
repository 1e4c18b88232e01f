/*
 * Wraps ArrayValue elements and gives equality and hashing based on element-by-element comparison
 * of that array.
 */
package unnamed;

import java.util.Arrays;

public final class ValueArray {
	private final ArrayValue[] elements;

	public final int size;

	private int hashCache;

	public ValueArray(ArrayValue... elements) {
		// The array is stored as passed in and is not copied.
		this.elements = elements;
		size = elements.length;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// An object of a subclass never equals a ValueArray, because the classes must match
		// exactly.
		if (o == null || getClass() != o.getClass()) return false;
		ValueArray that = (ValueArray) o;
		return Arrays.equals(elements, that.elements);
	}

	@Override
	public int hashCode() {
		// The hash is computed on the first call and cached. With no elements, Arrays.hashCode
		// returns 1, so the hash is 527 + 1 = 528. A computed hash of 0 stays uncached and is
		// recomputed on each call.
		if (hashCache == 0) hashCache = 17 * 31 + Arrays.hashCode(elements);
		return hashCache;
	}
}
