package unnamed

@JvmInline
value class UShortArray @PublishedApi internal constructor (@PublishedApi internal val storage: ShortArray) : Collection<UShort> {

    /** Creates a new array of the specified [size], with all elements initialized to zero. */
    public constructor(size: Int) : this(ShortArray(size))

    /**
     * Returns the array element at the given [index]. This method can be called using the index operator.
     *
     * If the [index] is out of bounds of this array, throws an [IndexOutOfBoundsException].
     */
    public inline operator fun get(index: Int): UShort {
        // The stored Short is read back as the same 16 bits, so a stored -1 reads as 65535.
        return UShort(storage[index])
    }

    /**
     * Sets the element at the given [index] to the given [value]. This method can be called using the index operator.
     *
     * If the [index] is out of bounds of this array, throws an [IndexOutOfBoundsException].
     */
    public inline operator fun set(index: Int, value: UShort) {
        // Only the bits are kept: 65535 is stored as the Short -1.
        storage[index] = value.toShort()
    }

    /** Returns the number of elements in the array. */
    public override val size: Int get() = storage.size

    /** Creates an iterator over the elements of the array. */
    override operator fun iterator(): Iterator<UShort> = UShortIterator(storage)

    override fun contains(element: UShort): Boolean {
        // The search is done on the stored Short bits, so UShort 65535 matches a stored -1.
        return storage.contains(element.toShort())
    }

    override fun containsAll(elements: Collection<UShort>): Boolean {
        // Because of erasure, the collection may hold non-UShort values at runtime; those make the
        // result false instead of throwing.
        return (elements as Collection<*>).all { it is UShort && storage.contains(it.toShort()) }
    }

    override fun isEmpty(): Boolean {
        return storage.size == 0
    }

    /**
     * An iterator over a sequence of values of type `UShort`.
     */
    private class UShortIterator(private val array: ShortArray) : Iterator<UShort> {
        private var index = 0
        override fun hasNext() = index < array.size
        /**
         * The index advances only when an element is returned; past the end the exception message
         * carries the index, which equals the size.
         */
        override fun next(): UShort = if (index < array.size) UShort(array[index++]) else throw NoSuchElementException(index.toString())
    }
}
