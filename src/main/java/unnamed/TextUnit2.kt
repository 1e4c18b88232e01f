/*
 * Only the three companion instances can exist because the constructor is private; toString
 * compares against them to name each.
 */
package unnamed

@JvmInline
value class TextUnit2 private constructor(private val rawValue: Long) {

    override fun toString(): String = when (this) {
        unspecified -> "Unspecified"
        sp -> "Sp"
        em -> "Em"
        else -> "Invalid"
    }

    companion object {

        val unspecified = TextUnit2(0L)

        val sp = TextUnit2(0x100000000L)

        val em = TextUnit2(0x200000000L)
    }
}
