/*
 * Index-addressed object slots that grow on writes past the end; the whole backing array is
 * replaced, and the volatile field lets readers see the newest one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import org.jetbrains.annotations.NotNull;

public final class GrowableArray {
    @NotNull
    private volatile AtomicReferenceArray<Object> array;

    public GrowableArray(int capacity) {
        this.array = new AtomicReferenceArray<>(capacity);
    }

    /**
     * Capacity of the backing array, counting slots never written, which read as null.
     */
    public final int size() {
        return this.array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        // Indexes at or past the end read as null instead of throwing; a negative index still
        // reaches the array and throws.
        if (index < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(index);
        }
        return null;
    }

    public final void put(int index, Object value) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (index < length) {
            atomicReferenceArray.set(index, value);
            return;
        }
        // Grow the backing array and copy the existing entries over.
        AtomicReferenceArray<Object> grown = new AtomicReferenceArray<>(kotlin.ranges.c.d(index + 1, length * 2));
        for (int i = 0; i < length; i++) {
            grown.set(i, atomicReferenceArray.get(i));
        }
        grown.set(index, value);
        // Published only after the old entries and the new value are in place, so a get sees
        // either the old array or a filled new one.
        this.array = grown;
    }
}
