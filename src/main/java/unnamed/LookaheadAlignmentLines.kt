/*
 * Reads alignment-line data from the owner's lookahead delegate: its position shifted by an
 * offset, its layout result's alignment lines, and single line values. Every method requires
 * lookaheadDelegate to be non-null, or the !! throws.
 */
package unnamed

internal class LookaheadAlignmentLines(
    owner: AlignmentLinesOwner
) : AlignmentLinesBase(owner) {
    override fun LookaheadScope.calculatePosition(offset: OffsetValue): OffsetValue {
        val position = lookaheadDelegate!!.position
        return OffsetValue(position.x.toFloat(), position.y.toFloat()) + offset
    }

    override fun LookaheadScope.calculateAlignmentLines(): Map<AlignmentLine, Int> =
        lookaheadDelegate!!.layoutResult.alignmentLines

    override fun LookaheadScope.calculateLineValue(line: AlignmentLine): Int =
        lookaheadDelegate!![line]
}
