package unnamed

/**
 * Result of a text layout: the input, the computed paragraphs and the laid-out size.
 */
class TextLayoutResult constructor(
    /**
     * The input used to generate this [TextLayoutResult]
     */
    val layoutInput: hq8,

    /**
     * The multi paragraph computed to generate this [TextLayoutResult]
     */
    val multiParagraph: sl5,

    size: Long
) {

    /**
     * The size of the text content this [TextLayoutResult] describes.
     */
    val size: Long = size

    /**
     * Distance to the first baseline of text in the layout.
     */
    val firstBaseline: Float = multiParagraph.g()

    /**
     * Distance to the last baseline of text in the layout.
     */
    val lastBaseline: Float = multiParagraph.k()

    /**
     * Whether the paragraphs report an overflow or are larger than [size] along one axis.
     */
    fun f(): Boolean {
        // Both this check and g() read the same size value, through ra4.f and ra4.g.
        return multiParagraph.f() || ((ra4.f(size) < multiParagraph.h()))
    }

    /**
     * Read once at construction, like the baselines, so later queries do not recompute it.
     */
    val placeholderRects: List<*> = multiParagraph.y()

    /**
     * Whether the paragraphs are larger than [size] along the other axis.
     */
    fun g(): Boolean {
        return ra4.g(size) < multiParagraph.A()
    }

    /**
     * Whether either overflow check is true.
     */
    fun i(): Boolean = g() || f()

    /**
     * Returns a copy with the given input and size, reusing [multiParagraph].
     */
    fun a(
        layoutInput: hq8 = this.layoutInput,
        size: Long = this.size
    ) = TextLayoutResult(
        layoutInput, multiParagraph,
        size
    )

    /**
     * These queries forward to multiParagraph unchanged; offsets, line indices and positions are
     * passed through as given.
     */
    fun c(offset: Int) = multiParagraph.c(offset)

    fun d(offset: Int) = multiParagraph.d(offset)

    fun y(offset: Int) = multiParagraph.v(offset)

    fun j(offset: Int, usePrimaryDirection: Boolean) =
        multiParagraph.i(offset, usePrimaryDirection)

    fun o(lineIndex: Int, visibleEnd: Boolean = false) =
        multiParagraph.n(lineIndex, visibleEnd)

    fun q(lineIndex: Int) = multiParagraph.o(lineIndex)

    fun r(vertical: Float) = multiParagraph.p(vertical)

    fun s(lineIndex: Int) = multiParagraph.q(lineIndex)

    fun t(lineIndex: Int) = multiParagraph.r(lineIndex)

    fun u(lineIndex: Int) = multiParagraph.s(lineIndex)

    fun v(lineIndex: Int) = multiParagraph.t(lineIndex)

    fun x(position: Long): Int = multiParagraph.u(position)

    fun z(start: Int, end: Int): bf6 = multiParagraph.x(start, end)

    fun e(offset: Int) = multiParagraph.e(offset)

    fun C(offset: Int): Long = multiParagraph.B(offset)

    fun m(offset: Int): Float = multiParagraph.l(offset)

    fun n(): Int = multiParagraph.m()

    /**
     * The derived baselines and placeholderRects are compared too, although they come from
     * multiParagraph.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLayoutResult) return false
        if (layoutInput != other.layoutInput) return false
        if (multiParagraph != other.multiParagraph) return false
        // size is compared with ra4.e and hashed with ra4.h; keep the two consistent so equal
        // results hash alike.
        if (!ra4.e(size, other.size)) return false
        if (firstBaseline != other.firstBaseline) return false
        if (lastBaseline != other.lastBaseline) return false
        if (placeholderRects != other.placeholderRects) return false

        return true
    }

    override fun hashCode(): Int {
        var result = layoutInput.hashCode()
        result = 31 * result + multiParagraph.hashCode()
        result = 31 * result + ra4.h(size)
        // Floats are hashed by their bit pattern.
        result = 31 * result + firstBaseline.toBits()
        result = 31 * result + lastBaseline.toBits()
        result = 31 * result + placeholderRects.hashCode()
        return result
    }

    override fun toString(): String {
        // size is printed through ra4.i rather than as the raw Long.
        return "TextLayoutResult(layoutInput=$layoutInput, multiParagraph=$multiParagraph, " +
                "size=${ra4.i(size)}, firstBaseline=$firstBaseline, lastBaseline=$lastBaseline, " +
                "placeholderRects=$placeholderRects)"
    }
}
