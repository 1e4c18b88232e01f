package unnamed

val HEX_DIGITS =
    "0123456789abcdef".toByteArray()

/**
 * Reads the text up to the line terminator found at [newline] and consumes the terminator,
 * which is "\r\n" when a carriage return precedes it, else a single byte.
 */
fun Buffer.readUtf8Line(newline: Long): String {
    // With the terminator at index 0 there is no earlier byte, so the carriage-return check is
    // skipped. For "ab\r\n", newline is 3: reads "ab" and skips 2 bytes.
    if (newline > 0L) {
        val beforeNewline = newline - 1L
        if (this[beforeNewline] == '\r'.code.toByte()) {
            val line = readUtf8(beforeNewline)
            skip(2L)
            return line
        }
    }
    val line = readUtf8(newline)
    skip(1L)
    return line
}

/**
 * Matches the bytes at the start of this buffer against the trie of [options] without consuming
 * them. Returns the selected index, or the last prefix index seen when the walk fails. When the
 * buffer runs out first, returns -2 if [selectTruncated] is set.
 */
fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean = false): Int {
    // An empty buffer has no head segment.
    val first = head ?: return if (selectTruncated) -2 else -1
    var bytes = first.data
    var offset = first.pos
    var end = first.limit
    val trie = options.trie
    var segment: Segment? = first
    var node = 0
    var prefixIndex = -1

    walk@ while (true) {
        val op = trie[node]
        val candidate = trie[node + 1]
        node += 2
        // Records the option that is fully matched by the bytes read so far, for use if a longer
        // match fails.
        if (candidate != -1) {
            prefixIndex = candidate
        }
        if (segment == null) {
            break@walk
        }
        var nextOffset = 0
        var step = 0
        if (op < 0) {
            // A negative op is a run of -op bytes that all have to match.
            val runEnd = node + -op
            while (true) {
                nextOffset = offset + 1
                val value = bytes[offset].toInt() and 0xff
                val after = node + 1
                if (value != trie[node]) {
                    return prefixIndex
                }
                val runDone = after == runEnd
                if (nextOffset == end) {
                    // Segments form a ring, so coming back to the head means every byte has been
                    // read.
                    segment = segment!!.next!!
                    nextOffset = segment.pos
                    bytes = segment.data
                    end = segment.limit
                    if (segment === first) {
                        // Data ran out in the middle of a run, which counts as truncated input.
                        if (!runDone) {
                            break@walk
                        }
                        // Null marks the data as used up, so the next pass only records its prefix
                        // index and leaves the loop.
                        segment = null
                    }
                }
                if (runDone) {
                    step = trie[after]
                    break
                }
                offset = nextOffset
                node = after
            }
        } else {
            // A non-negative op is a choice among op bytes, followed by the step for each one.
            nextOffset = offset + 1
            val value = bytes[offset].toInt() and 0xff
            val choicesEnd = node + op
            while (true) {
                if (node == choicesEnd) {
                    return prefixIndex
                }
                if (value == trie[node]) {
                    // Each choice's step sits op entries after its byte.
                    step = trie[node + op]
                    if (nextOffset == end) {
                        segment = segment!!.next!!
                        nextOffset = segment.pos
                        bytes = segment.data
                        end = segment.limit
                        if (segment === first) {
                            segment = null
                        }
                    }
                    break
                }
                node++
            }
        }
        // A non-negative step is a result; a negative one points at the next trie node.
        if (step >= 0) {
            return step
        }
        // A negated step is the index of the next trie node.
        node = -step
        offset = nextOffset
    }
    // Reached only when the data ends before the walk reaches a result.
    if (selectTruncated) {
        return -2
    }
    return prefixIndex
}
