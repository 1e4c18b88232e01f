/*
 * Read side of an open-addressing map from object keys to primitive longs. The table is three
 * parallel arrays: keys, values, and a metadata array that packs one byte per slot, eight slots
 * per long. findIndex hashes a key and probes groups of eight metadata bytes, comparing keys only
 * where a byte matches. get, containsKey and getOrDefault all rely on findIndex. equals, hashCode
 * and toString scan the metadata for full slots, those whose byte is below 128.
 */
package unnamed

import java.util.NoSuchElementException

sealed class ObjectLongMap<K : Any> {
    /**
     * Slot i holds its key in keys[i] and its value in values[i].
     */
    @JvmField internal var keys: Array<Any?> = SharedEmptyArrays.emptyObjects

    @JvmField internal var values: LongArray = LongArrays.empty()

    /**
     * A metadata byte with its high bit clear marks a full slot and stores that key's low 7 hash
     * bits.
     */
    @JvmField internal var metadata: LongArray = MetadataDefaults.emptyGroup

    /**
     * findIndex wraps every slot index with this mask, keeping it within 0..capacityMask.
     */
    @JvmField internal var capacityMask: Int = 0

    @JvmField internal var size: Int = 0

    val capacity: Int
        get() = capacityMask

    val count: Int
        get() = size

    val isEmpty: Boolean
        get() = size == 0

    /**
     * Unlike getOrDefault, a missing key throws instead of returning a fallback.
     */
    public operator fun get(key: Any?): Long {
        val index = findIndex(key)
        if (index < 0) {
            throw NoSuchElementException("There is no key $key in the map")
        }
        return values[index]
    }

    fun containsKey(key: Any?): Boolean = findIndex(key) >= 0

    fun getOrDefault(
        key: @UnsafeVariance K,
        defaultValue: Long,
    ): Long {
        val index = findIndex(key)
        if (index >= 0) {
            return values[index]
        }
        return defaultValue
    }

    /**
     * A null key hashes as 0, so null can be looked up like any other key.
     */
    fun findIndex(key: Any?): Int {
        // Scramble the key's hash so that its low bits are well distributed
        val scrambled = (key?.hashCode() ?: 0) * -862048943
        val hash = scrambled xor (scrambled shl 16)
        // hash1 is the 7-bit tag compared against metadata bytes, and hash2 chooses the starting
        // slot.
        val hash1 = hash and 0x7F
        val hash2 = hash ushr 7
        val mask = capacityMask

        // Triangular probing over groups of 8 slots
        var offset = hash2 and mask
        var probeIndex = 0

        while (true) {
            val mdIndex = offset shr 3
            val mdBitOffset = (offset and 0b111) shl 3
            // Reads the eight bytes starting at offset, which may span two longs. For example,
            // offset 11 gives mdIndex 1 and shift 24, which takes bytes 3–7 of metadata[1] and
            // bytes 0–2 of metadata[2]. When the shift is 0, the final mask is 0. This drops the
            // second long, because on the JVM a shift by 64 acts as a shift by 0.
            val md: Long = (metadata[mdIndex] ushr mdBitOffset) or
                ((metadata[mdIndex + 1] shl (64 - mdBitOffset)) and (-mdBitOffset.toLong() shr 63))
            // XOR with hash1 copied into every byte turns each matching byte into zero.
            val masked = md xor (hash1 * 0x0101010101010101L)
            var rawIndex =
                ((masked - 0x0101010101010101L) and masked.inv() and -0x7f7f7f7f7f7f7f80L)
            while (rawIndex != 0L) {
                // Trailing zero bits divided by 8 give the byte position inside the group.
                val rawOffset = rawIndex.countTrailingZeroBits() shr 3
                val index = (offset + rawOffset) and mask
                if (keys[index] == key) {
                    return index
                }
                // Clears the lowest set bit to move on to the next candidate.
                rawIndex = rawIndex and (rawIndex - 1)
            }
            // The key is absent once the group holds a byte with its high bit set and bit 1 clear.
            if ((md and (md.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return -1
            }
            // Steps grow as 8, 16, 24 and so on, so the start offset moves by triangular amounts.
            probeIndex += 8
            offset = (offset + probeIndex) and mask
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectLongMap<*>) return false
        // Equal sizes plus every own entry found in other with an equal value is enough for
        // equality.
        if (other.size != size) return false

        val k = keys
        val v = values
        val m = metadata

        // The final metadata long is never scanned.
        val last = m.size - 2
        for (i in 0..last) {
            var slot = m[i]
            // Skips a group when every byte has its high bit set and bit 0 clear, because such a
            // group holds no full slot.
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // Gives 8 for each group before last and 7 for the last one. For example, at i ==
                // last, (0).inv() ushr 31 is 1.
                val slice = 8 - ((i - last).inv() ushr 31)
                for (index in 0 until slice) {
                    val c = slot and 0xFF
                    if (c < 128) {
                        val slotIndex = (i shl 3) + index
                        val otherIndex = other.findIndex(k[slotIndex])
                        if (otherIndex < 0 || v[slotIndex] != other.values[otherIndex]) {
                            return false
                        }
                    }
                    slot = slot shr 8
                }
                if (slice != 8) break
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0

        val k = keys
        val v = values
        val m = metadata

        val last = m.size - 2
        for (i in 0..last) {
            var slot = m[i]
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                val slice = 8 - ((i - last).inv() ushr 31)
                for (index in 0 until slice) {
                    val c = slot and 0xFF
                    if (c < 128) {
                        val slotIndex = (i shl 3) + index
                        val key = k[slotIndex]
                        val value = v[slotIndex]
                        // Summing per-entry hashes makes the result independent of slot order.
                        result += key.hashCode() xor value.hashCode()
                    }
                    slot = slot shr 8
                }
                if (slice != 8) break
            }
        }

        return result
    }

    override fun toString(): String {
        if (isEmpty) {
            return "{}"
        }

        val s = StringBuilder().append('{')
        var printed = 0

        val k = keys
        val v = values
        val m = metadata

        val last = m.size - 2
        for (i in 0..last) {
            var slot = m[i]
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                val slice = 8 - ((i - last).inv() ushr 31)
                for (index in 0 until slice) {
                    val c = slot and 0xFF
                    if (c < 128) {
                        val slotIndex = (i shl 3) + index
                        val key = k[slotIndex]
                        val value = v[slotIndex]
                        // A map containing itself as a key prints "(this)" instead of recursing.
                        s
                            .append(if (key === this) "(this)" else key)
                            .append("=")
                            .append(value)

                        printed++
                        if (printed < size) s.append(',').append(' ')
                    }
                    slot = slot shr 8
                }
                if (slice != 8) break
            }
        }

        s.append('}')
        return s.toString()
    }
}
