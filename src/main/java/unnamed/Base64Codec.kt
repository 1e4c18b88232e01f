/*
 * Converts between bytes and Base64 text: decoding packs each four 6-bit character values into
 * three bytes, and encoding spreads each three bytes over four alphabet lookups and pads with '='.
 * Decoding accepts standard and URL-safe symbols alike, skips whitespace, and returns null on any
 * other character or an impossible tail.
 */
package unnamed

import java.util.Arrays
import kotlin.math.min

private val STANDARD_ALPHABET =
    ByteSequence.of(
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" +
            "0123456789+/",
    ).rawBytes()

private val URL_SAFE_ALPHABET =
    ByteSequence.of(
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" +
            "0123456789-_",
    ).rawBytes()

@Suppress("MagicNumber")
fun String.decode(): ByteArray? {
    // ignore trailing '='s and whitespace
    val firstIgnoreIndexMaybe =
        this
            .indexOfLast {
                !when (it) {
                    '=', '\n', '\r', ' ', '\t' -> true
                    else -> false
                }
            }
    // If every character is padding or whitespace, limit is 0 and an empty array results; "TWE="
    // gives limit 3.
    val firstIgnoreIndex = if (firstIgnoreIndexMaybe == -1) 0 else firstIgnoreIndexMaybe + 1
    val limit = min(length, firstIgnoreIndex)
    // Upper bound: 3 kept characters give 3*6/8 = 2 bytes; whitespace can make it larger, hence
    // the final trim.
    val dst = ByteArray((limit * 6L / 8L).toInt())
    var emitted = 0
    var bits = 0
    var skip = 0

    for (i in 0 until limit) {
        val c = this[i]
        val converted =
            when (c.code) {
                in 0x41..0x5a -> c.code - 0x41 // ['A','Z'] -> [0,25]
                in 0x61..0x7a -> c.code - 0x47 // ['a','z'] -> [26,51]
                in 0x30..0x39 -> c.code + 0x04 // ['0','9'] -> [52,61]
                0x2b, 0x2d -> 0x3e // '+', '-' -> 62
                0x2f, 0x5f -> 0x3f // '/', '_' -> 63
                '\n'.code, '\r'.code, ' '.code, '\t'.code -> {
                    // skip
                    skip++
                    continue
                }
                else -> -1
            }
        if (converted >= 0) {
            bits = (bits shl 6) or converted
            // Counts only non-whitespace characters, so a line break inside a group does not move
            // the four-character boundary.
            if ((i + 1 - skip) % 4 == 0) {
                dst[emitted++] = (bits shr 16).toByte()
                dst[emitted++] = (bits shr 8).toByte()
                dst[emitted++] = bits.toByte()
            }
        } else {
            return null
        }
    }
    // One leftover character carries only 6 bits, too few for a byte, so it yields null.
    val trailingBits = (limit - skip) % 4
    when (trailingBits) {
        0 -> {}
        2 -> {
            dst[emitted++] = ((bits shl 12) shr 16).toByte()
        }

        3 -> {
            // Three leftovers give 18 bits; shifting by 6 aligns them to 24 so two bytes come out.
            bits = bits shl 6
            dst[emitted++] = ((bits shr 16)).toByte()
            dst[emitted++] = (bits shr 8).toByte()
        }

        else -> {
            // error condition, let someone else deal with it
            return null
        }
    }

    // truncate dst
    return when {
        emitted == dst.size -> dst
        else -> Arrays.copyOf(dst, emitted)
    }
}

@Suppress("MagicNumber")
fun ByteArray.encode(
    map: ByteArray = STANDARD_ALPHABET,
): String {
    // Padding means 4 characters per started group: 4 input bytes give 8.
    val dst = ByteArray(4 * ((size + 2) / 3))
    val end = size - (size % 3)
    var di = 0
    var i: Int = 0
    while (i < end) {
        val b0 = this[i++].toInt() and 0xff
        val b1 = this[i++].toInt() and 0xff
        val b2 = this[i++].toInt() and 0xff

        dst[di++] = map[b0 shr 2]
        dst[di++] = map[(b0 and 0x03 shl 4) or (b1 shr 4)]
        dst[di++] = map[(b1 and 0x0f shl 2) or (b2 shr 6)]
        dst[di++] = map[b2 and 0x3f]
    }
    // One leftover byte gives two symbols plus '==', and two give three symbols plus '='.
    when (size - end) {
        1 -> {
            val b0 = this[i].toInt() and 0xff
            dst[di++] = map[b0 shr 2]
            dst[di++] = map[b0 and 0x03 shl 4]
            dst[di++] = '='.code.toByte()
            dst[di] = '='.code.toByte()
        }

        2 -> {
            val b0 = this[i++].toInt() and 0xff
            val b1 = this[i].toInt() and 0xff

            dst[di++] = map[b0 shr 2]
            dst[di++] = map[(b0 and 0x03 shl 4) or (b1 shr 4)]
            dst[di++] = map[b1 and 0x0f shl 2]
            dst[di] = '='.code.toByte()
        }

        else -> {}
    }
    return dst.asString()
}
