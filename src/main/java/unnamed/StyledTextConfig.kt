/*
 * Holds the text, span list, line limit, background and border brushes, offsets, index range and
 * paddings of a styled text as an immutable value extending wg9. Equality and hashing are written
 * out by hand over all 14 properties, so two configs built from equal inputs compare equal and
 * hash alike and can serve as map keys.
 */
package unnamed

import kotlin.Float
import kotlin.Int
import kotlin.String
import kotlin.collections.List

class StyledTextConfig(
    val text: String,
    val spans: List<Any>,
    val maxLines: Int,
    val background: ua0?,
    val borderWidth: Float,
    val borderBrush: ua0?,
    val startOffset: Float,
    val endOffset: Float,
    val startIndex: Int,
    val endIndex: Int,
    val paddingTop: Float,
    val paddingBottom: Float,
    val paddingStart: Float,
    val paddingEnd: Float,
) : wg9() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so an object of any other wg9 subclass holding the
        // same values is never equal.
        if (other == null || StyledTextConfig::class.java != other.javaClass) return false
        other as StyledTextConfig
        if (text != other.text) return false
        if (background != other.background) return false
        if (borderWidth != other.borderWidth) return false
        if (borderBrush != other.borderBrush) return false
        if (startOffset != other.startOffset) return false
        if (endOffset != other.endOffset) return false
        if (startIndex != other.startIndex) return false
        if (endIndex != other.endIndex) return false
        if (paddingTop != other.paddingTop) return false
        if (paddingBottom != other.paddingBottom) return false
        if (paddingStart != other.paddingStart) return false
        if (paddingEnd != other.paddingEnd) return false
        if (maxLines != other.maxLines) return false
        // spans is compared last, through List equality, element by element in order, so the same
        // spans in another order make the configs unequal.
        if (spans != other.spans) return false
        return true
    }

    /**
     * Folds the same 14 properties that equals checks, with multiplier 31 in declaration order; a
     * null brush contributes 0.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + spans.hashCode()
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + borderWidth.hashCode()
        result = 31 * result + (borderBrush?.hashCode() ?: 0)
        result = 31 * result + startOffset.hashCode()
        result = 31 * result + endOffset.hashCode()
        result = 31 * result + startIndex.hashCode()
        result = 31 * result + endIndex.hashCode()
        result = 31 * result + paddingTop.hashCode()
        result = 31 * result + paddingBottom.hashCode()
        result = 31 * result + paddingStart.hashCode()
        result = 31 * result + paddingEnd.hashCode()
        result = 31 * result + maxLines.hashCode()
        return result
    }
}
