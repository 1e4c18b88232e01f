/*
 * Writes a map as a zero flag byte, an entry count and alternating key and value objects, and
 * rebuilds it on read. Deserialization first calls the no-arg constructor. readExternal then
 * replaces map, and readResolve hands back that map instead of this proxy.
 */
package unnamed

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

internal class MapSerializationProxy(private var map: Map<*, *>) : Externalizable {

  /**
   * Externalizable needs a public no-arg constructor, which runs before readExternal.
   */
  constructor() : this(MapFactory.createEmptyMap())

  private fun readResolve(): Any = map

  @Throws(java.io.IOException::class, ClassNotFoundException::class)
  override fun readExternal(input: ObjectInput) {
    val flags = input.readByte()
    // Only flag value 0 is accepted, which is the only value writeExternal emits.
    if (flags.toInt() != 0) throw InvalidObjectException("Unsupported flags value: " + flags.toInt())
    var size = input.readInt()
    // A negative count is rejected before it is used as a capacity; a count of 0 gives an empty
    // map.
    if (size < 0) throw InvalidObjectException("Illegal size value: " + size + ".")
    val builder = MapFactory.createMapWithCapacity(size)
    for (index in 0 until size) builder.put(input.readObject(), input.readObject())
    this.map = MapFactory.unmodifiableMap(builder)
  }

  @Throws(java.io.IOException::class)
  override fun writeExternal(output: ObjectOutput) {
    output.writeByte(0)
    output.writeInt(map.size)
    for (entry in map.entries) {
      output.writeObject(entry.key)
      output.writeObject(entry.value)
    }
  }

  companion object
}
