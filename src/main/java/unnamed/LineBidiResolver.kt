/*
 * Splits the layout text into newline-ended paragraphs once, then builds a java.text.Bidi for each
 * paragraph on first use and caches it. In this class a "line" index means one of these
 * paragraphs, while Layout line numbers are converted through offsets. getLineForOffset and
 * getLineStartOffset map offsets to paragraphs and back. getCursorX and getBidiRuns take one
 * Layout line, slice its range out of the paragraph Bidi with createLineBidi, and rebase the runs
 * to text offsets. getCursorX also reorders those runs visually to choose a cursor x at line
 * edges.
 */
package unnamed

import android.text.Layout
import android.text.TextUtils
import java.text.Bidi

class LineBidiResolver(
    private val layout: Layout
) {
    private val lineOffsets: List<Int>
    private val bidiCache: MutableList<Bidi?>
    private val bidiComputed: BooleanArray

    /**
     * Scratch array shared across getBidi calls; it is set to null whenever a cached Bidi keeps
     * it.
     */
    private var charBuffer: CharArray? = null

    private val lineCount: Int

    /**
     * start is inclusive and end exclusive, both as absolute text offsets; isRtl is true when the
     * run's embedding level is odd.
     */
    data class BidiRun(val start: Int, val end: Int, val isRtl: Boolean)

    init {
        // Build line offset table once (single O(n) pass)
        val offsets = mutableListOf<Int>()
        /**
         * Each entry is the offset just past a paragraph's end. For "ab\ncd" the table is [3, 5].
         * For "ab\n" it is [3], so no empty paragraph follows a final newline. Empty text gives
         * [0], which is one paragraph.
         */
        var searchFrom = 0
        do {
            val nl = layout.text.indexOf('\n', searchFrom)
            searchFrom = if (nl < 0) layout.text.length else nl + 1
            offsets.add(searchFrom)
        } while (searchFrom < layout.text.length)
        lineOffsets = offsets
        lineCount = lineOffsets.size
        bidiCache = MutableList(lineCount) { null }
        bidiComputed = BooleanArray(lineCount)
    }

    fun isRtlLine(line: Int): Boolean {
        val topLine =
            this.layout.getLineForOffset(
                this.getLineStartOffset(
                    line,
                )
            )
        // -1 is Layout.DIR_RIGHT_TO_LEFT; the direction is read at the Layout line holding the
        // paragraph's first character.
        return this.layout.getParagraphDirection(topLine) == -1
    }

    fun getLineForOffset(offset: Int, upstream: Boolean = false): Int {
        // An offset found in the table ends one paragraph, so it belongs to the next one, except
        // the text length, which stays in the last paragraph.
        // Otherwise the insertion point is the paragraph. With [3, 5], offset 2 gives 0 and offset
        // 3 gives 1, or 0 when upstream.
        var line = this.lineOffsets.binarySearch(offset)
        if (line < 0) {
            line = -(line + 1)
        } else if (line < this.lineCount - 1) {
            line += 1
        }
        // Upstream asks for the paragraph that ends at the offset. With [3, 5], offset 3 first
        // becomes 1, and lineOffsets[0] is 3, so 0 is returned.
        if (upstream && line > 0) {
            val prevStart = this.lineOffsets[line - 1]
            if (offset == prevStart) {
                return line - 1
            }
        }
        return line
    }

    fun getLineStartOffset(line: Int): Int {
        // Paragraph 0 starts at 0; every other paragraph starts where the previous one ends.
        return if (line == 0) 0 else this.lineOffsets[line - 1]
    }

    /** Moves [end] backwards past trailing whitespace, but not past [start]. */
    private fun skipTrailingWhitespace(end: Int, start: Int): Int {
        var i = end
        while (i > start && this.isWhitespace(this.layout.text[i - 1])) i--
        return i
    }

    /** Whitespace characters, including the new line char, skipped at line ends */
    fun isWhitespace(c: Char): Boolean =
        c == ' ' || c == '\n' || c == '\u1680' ||
                (c in '\u2000'..'\u200A' && c != '\u2007') ||
                c == '\u205F' || c == '\u3000'

    /**
     * Get cached Bidi for a line. Returns null if the line needs no bidi reordering
     * or consists of a single run.
     * The Bidi object covers the whole paragraph; per-line Bidi objects are created from it.
     */
    fun getBidi(line: Int): Bidi? {
        // The flag array tells a cached null result apart from a paragraph not yet computed.
        if (this.bidiComputed[line]) {
            return this.bidiCache[line]
        }

        // The slice includes the paragraph's trailing '\n', if it has one.
        val lineStart = if (line == 0) 0 else this.lineOffsets[line - 1]
        val lineEnd = this.lineOffsets[line]
        val lineLen = lineEnd - lineStart

        // Get or create char buffer for this line
        var chars = this.charBuffer
        // The shared buffer is reused when it is long enough; otherwise a new array of exactly
        // lineLen is made.
        if (chars == null || chars.size < lineLen) {
            chars = CharArray(lineLen)
        }
        TextUtils.getChars(this.layout.text, lineStart, lineEnd, chars, 0)

        // Text that needs no reordering gets null without building a Bidi; otherwise the base
        // direction comes from the paragraph direction in the Layout.
        val bidi = if (Bidi.requiresBidi(chars, 0, lineLen)) {
            val baseLevel = if (this.isRtlLine(line)) Bidi.DIRECTION_RIGHT_TO_LEFT else Bidi.DIRECTION_LEFT_TO_RIGHT
            val b = Bidi(chars, 0, null, 0, lineLen, baseLevel)
            if (b.runCount == 1) null else b
        } else null

        this.bidiCache[line] = bidi
        this.bidiComputed[line] = true

        // The Bidi object keeps a reference to the chars, so they must not be reused
        if (bidi != null) {
            // If chars was the shared buffer, the buffer is dropped so the next call allocates. If
            // chars was a new array, the old shared buffer is kept. When bidi is null, chars
            // becomes the shared buffer.
            chars = if (chars === this.charBuffer) null else this.charBuffer
        }
        this.charBuffer = chars

        return bidi
    }

    fun getCursorX(offset: Int, primary: Boolean, upstream: Boolean): Float {
        // Downstream positions, and offsets inside a Layout line, are answered directly by the
        // Layout's own horizontal positions.
        if (!upstream) return this.horizontalPosition(offset, primary)

        val curLine = CursorHelper.lineForOffset(this.layout, offset, upstream)
        val lineStart = this.layout.getLineStart(curLine)
        val lineEnd = this.layout.getLineEnd(curLine)

        if (offset != lineStart && offset != lineEnd) {
            return this.horizontalPosition(offset, primary = primary)
        }

        // The first and last offsets of the text have no neighbouring line to compare against.
        if (offset == 0 || offset == this.layout.text.length) {
            return this.horizontalPosition(offset, primary = primary)
        }

        // line is a paragraph index; curLine is a Layout line.
        val line = this.getLineForOffset(offset, upstream)
        var isRtl = this.isRtlLine(line)

        // Runs are cut at the last visible character, so trailing spaces do not form a run.
        val visibleEnd = this.skipTrailingWhitespace(lineEnd, lineStart)
        // The Bidi covers the paragraph from its own start, so the Layout line range is made
        // relative to it.
        val relativeStart = lineStart - this.getLineStartOffset(line)
        val relativeEnd = visibleEnd - this.getLineStartOffset(line)

        val lineBidi = this.getBidi(line)?.createLineBidi(relativeStart, relativeEnd)
        if (lineBidi != null && lineBidi.runCount != 1) {

            // createLineBidi numbers from 0 at relativeStart, so adding lineStart turns run bounds
            // back into text offsets.
            val runs = Array(lineBidi.runCount) { i ->
                BidiRun(
                    lineBidi.getRunStart(i) + lineStart,
                    lineBidi.getRunLimit(i) + lineStart,
                    lineBidi.getRunLevel(i) % 2 == 1
                )
            }

            // reorderVisually sorts runs into left-to-right screen order by their levels, so
            // runIndex - 1 and runIndex + 1 are visual neighbours.
            val levels = ByteArray(lineBidi.runCount)
            for (i in levels.indices) levels[i] = lineBidi.getRunLevel(i).toByte()
            @Suppress("UNCHECKED_CAST")
            Bidi.reorderVisually(levels, 0, runs as Array<Any>, 0, runs.size)

            var currentRuns: BidiRun

            if (offset != lineStart) {
                // An offset inside trailing whitespace is pulled back to the visible end, where
                // some run ends.
                val visibleEndOffset =
                    if (offset > visibleEnd) {
                        this.skipTrailingWhitespace(offset, lineStart)
                    } else offset

                val runIndex = runs.indexOfFirst { it.end == visibleEndOffset }
                currentRuns = runs[runIndex]

                // For the secondary cursor, a run whose direction differs from the paragraph
                // direction takes over the direction.
                if (!primary && isRtl != currentRuns.isRtl) {
                    isRtl = !isRtl
                }

                // The leftmost run in RTL gives the line's left edge, and the rightmost run in LTR
                // gives its right edge. Otherwise the x is taken at the boundary of the visual
                // neighbour.
                return if (runIndex == 0 && isRtl) {
                    this.layout.getLineLeft(curLine)
                } else if (runIndex == runs.lastIndex && !isRtl) {
                    this.layout.getLineRight(curLine)
                } else {
                    if (isRtl) {
                        this.layout.getPrimaryHorizontal(runs[runIndex - 1].end)
                    } else {
                        this.layout.getPrimaryHorizontal(runs[runIndex + 1].end)
                    }
                }
            } else {
                val runIndex = runs.indexOfFirst { it.start == offset }
                currentRuns = runs[runIndex]
                // At the line start the direction is flipped for the primary cursor, or when the
                // run matches the paragraph direction.
                if (primary || isRtl == currentRuns.isRtl) {
                    isRtl = !isRtl
                }

                return if (runIndex == 0 && isRtl) {
                    this.layout.getLineLeft(curLine)
                } else if (runIndex == runs.lastIndex && !isRtl) {
                    this.layout.getLineRight(curLine)
                } else {
                    if (isRtl) {
                        this.layout.getPrimaryHorizontal(runs[runIndex - 1].start)
                    } else {
                        this.layout.getPrimaryHorizontal(runs[runIndex + 1].start)
                    }
                }
            }
        } else {
            // With one run, the first character's direction stands in for the run.
            val isStartRtl = layout.isRtlCharAt(lineStart)

            isRtl = if (primary || isRtl == isStartRtl) {
                !isRtl
            } else {
                isRtl
            }

            // For an LTR paragraph and a primary cursor, isRtl becomes true. The line start then
            // maps to getLineLeft and the line end to getLineRight.
            val useLineStart = offset == lineStart && isRtl || offset != lineStart && !isRtl

            return if (useLineStart) {
                this.layout.getLineLeft(curLine)
            } else {
                this.layout.getLineRight(curLine)
            }
        }
    }

    fun getBidiRuns(line: Int): Array<BidiRun> {
        val lineStart = this.layout.getLineStart(line)
        val lineEnd = this.layout.getLineEnd(line)

        // Downstream lookup, so a Layout line that begins a paragraph maps to that paragraph and
        // not to the previous one.
        val currentLine = this.getLineForOffset(lineStart)

        val relativeStart = lineStart - this.getLineStartOffset(currentLine)
        val relativeEnd = lineEnd - this.getLineStartOffset(currentLine)

        val bidi = this.getBidi(currentLine)
        if (bidi != null) {
            val lineBidi = bidi.createLineBidi(relativeStart, relativeEnd)
            if (lineBidi != null) {
                return Array(lineBidi.runCount) { i ->
                    BidiRun(
                        lineBidi.getRunStart(i) + lineStart,
                        lineBidi.getRunLimit(i) + lineStart,
                        lineBidi.getRunLevel(i) % 2 == 1
                    )
                }
            }
        }
        // Single run covering the whole line
        return arrayOf(BidiRun(lineStart, lineEnd, this.layout.isRtlCharAt(lineStart)))
    }

    fun getLineVisibleEnd(line: Int): Int {
        // The end after trailing whitespace, never before the line start.
        return this.skipTrailingWhitespace(this.layout.getLineEnd(line), this.layout.getLineStart(line))
    }

    private fun horizontalPosition(offset: Int, primary: Boolean): Float =
        this.layout.let { layout ->
            val trimmed = minOf(offset, layout.getLineEnd(layout.getLineForOffset(offset)))
            if (primary) layout.getPrimaryHorizontal(trimmed) else layout.getSecondaryHorizontal(trimmed)
        }
}
