/*
 * Builds an nh9 snapshot from a MapBuilder by walking the packed slot arrays of builder.c(). For
 * each live slot it passes the key to keyList and passes the key, with an mh9 made from the
 * converted value, the entry's a() and its index, to valueMap. Keys 0 and b() are then added when
 * absent. The result carries b(), a() and the same default mode and index that Entry uses.
 * MapBuilder creates the Entry objects that this walk later reads.
 */
package unnamed

internal class MapSnapshotter(private val builder: MapBuilder) : aa2 {
    override fun a(converter: u59): nh9 {
        // keyList is sized two above the figure used for valueMap, matching the at most two keys
        // added after the walk.
        val keyList = sm5(builder.c().e() + 2)
        val valueMap = tm5(builder.c().e())

        val entries = builder.c()
        val keys = entries.b
        val values = entries.c
        val metadata = entries.a
        // The walk ends at the word before the last, and a metadata array with fewer than two
        // words is not scanned at all.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // each metadata word holds eight slot bytes; only bytes below 0x80 carry an entry
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // slotCount is 8 for every word before lastIndex and 7 at lastIndex: at i =
                    // lastIndex, (0).inv() ushr 31 = 1; before it the difference is negative, its
                    // inv() is non-negative, and the shift gives 0.
                    val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until slotCount) {
                        if ((slot and 0xFFL) < 128L) {
                            // The slot index is word * 8 + byte, e.g. word 2, byte 3 gives 19;
                            // keys and values share this index.
                            val index = (i shl 3) + j
                            val key = keys[index]
                            // Any value that is not an Entry throws ClassCastException here, and
                            // so does a converter result that is not a ValueBuffer.
                            val entry = values[index] as Entry
                            keyList.h(key)
                            valueMap.t(key, mh9(converter.a().invoke(entry.b()) as ValueBuffer, entry.a(), entry.index))
                        }
                        slot = slot shr 8
                    }
                    // Only the word at lastIndex has fewer than 8 slots, so the outer loop ends
                    // after it.
                    if (slotCount != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }

        // keys 0 and b() are always present in the key list
        if (!builder.c().a(0)) {
            keyList.g(0, 0)
        }
        if (!builder.c().a(builder.b())) {
            keyList.h(builder.b())
        }

        keyList.n()
        return nh9(keyList, valueMap, builder.b(), builder.a(), mb2.e(), gq.a.a())
    }

    /**
     * equals and hashCode both cover b(), a() and index, so equal entries hash alike.
     */
    class Entry(
        value: Any?,
        mode: kb2 = mb2.e(),
        index: gq = gq.a.a()
    ) : yi4(value, mode) {
        var index = index
            private set

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is Entry) {
                return false
            }
            return other.b() == b() && other.a() == a() && other.index == index
        }

        override fun hashCode() = ((b()?.hashCode() ?: 0) * 31 + index.hashCode()) * 31 + a().hashCode()
    }

    class MapBuilder : aj4() {

        // stores a new entry for `k` in c() under the key `capacity`
        override fun f(k: Any?, capacity: Int): Entry {
            val entry = Entry(k)
            c().t(capacity, entry)
            return entry
        }

        // the key is the fraction `t` of b(), rounded
        override fun g(k: Any?, t: Float): Entry {
            val capacity = b()
            val targetIndex: Int = Math.round(capacity * t)
            // For example, b() = 301 and t = 0.5 give Math.round(150.5f) = 151.
            return f(k, targetIndex )
        }

        fun assign(entry: Entry, mode: kb2) {
            entry.c(mode)
        }
    }
}
