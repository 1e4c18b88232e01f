/*
 * Stores up to ten ints by index, with a bitmask recording which indices have been set. Getters
 * for fixed indices return the stored value only when its bit is set, and a fallback otherwise.
 * mergeFrom copies another set's present entries over this one.
 */
package unnamed

class SparseValueSet {
  companion object {
    
  }

    private var presentMask: Int = 0
    private val values: IntArray = IntArray(10)

    /**
     * Ignores the mask: an unset index returns 0, and an index outside 0..9 throws.
     */
    fun getValueAt(index: Int): Int {
        return values[index]
    }

    /**
     * Reads index 1 and returns -1 when it is unset.
     */
    fun getFirstValue(): Int = if ((presentMask and (1 shl 1)) != 0) {
        values[1]
    } else -1

    fun getSeventhValue(): Int = if ((presentMask and (1 shl 7)) != 0) {
        values[7]
    } else {
        65535
    }

    /**
     * Reads index 4 and returns Int.MAX_VALUE when it is unset.
     */
    fun getFifthValue(): Int = if ((presentMask and (1 shl 4)) != 0) {
        values[4]
    } else {
      Int.MAX_VALUE
    }

    /**
     * Reads index 5 and returns the caller's default when it is unset.
     */
    fun getFifthValueOrDefault(default: Int): Int = if ((presentMask and (1 shl 5)) != 0) {
        values[5]
    } else {
        default
    }

    fun hasValue(index: Int): Boolean = ((1 shl index) and presentMask) != 0

    /**
     * Entries present in both sets take the other's value; entries only in this set stay.
     */
    fun mergeFrom(other: SparseValueSet) {
        for (i in 0 until 10) {
            if (other.hasValue(i)) {
                put(i, other.getValueAt(i))
            }
        }
    }

    /**
     * Counts distinct set indices: put(0), put(3), put(3) gives 2.
     */
    fun size(): Int = Integer.bitCount(presentMask)

    fun put(index: Int, value: Int) : SparseValueSet {
        // An out-of-range index is ignored, and this is still returned so chained calls keep
        // going.
        if (index !in 0..<values.size) {
            return this
        }

        presentMask = presentMask or (1 shl index)
        values[index] = value

        return this
    }
}
