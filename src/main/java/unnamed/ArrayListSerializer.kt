/*
 * Plugs ArrayList into the list serializer base: decoding fills an ArrayList builder, pre-sized
 * with ensureCapacity, and returns that same ArrayList as the List result.
 */
package unnamed

/**
 * Serializer for [kotlin.collections.ArrayList] collections.
 *
 * @param element Element's serializer.
 */
public class ArrayListSerializer<E>(element: vh4<E>) : AbstractListSerializer<E, ArrayList<E>, List<E>>(element) {
    override val descriptor: xo7 = ArrayListDescriptor(element.descriptor)
    override fun ArrayList<E>.builderSize(): Int = size
    override fun ArrayList<E>.toResult(): List<E> = this
    override fun ArrayList<E>.checkCapacity(size: Int) { ensureCapacity(size) }
    override fun empty(): ArrayList<E> = ArrayList()
    override fun set(collection: ArrayList<E>, index: Int, value: E) { collection.add(index, value) }
    /**
     * An incoming ArrayList is reused as the builder as is; any other List is copied into a new
     * ArrayList.
     */
    override fun List<E>.toBuilder(): ArrayList<E> = this as? ArrayList<E> ?: ArrayList(this)
}
