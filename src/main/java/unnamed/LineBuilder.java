/*
 * Turns precomputed line layout data into TextLine objects. buildLine walks one line's runs,
 * converts each run to a span count, measures the covered characters with computeOffset, and asks
 * the SizeCalculator for one Segment per run. It then hands the segments to the subclass's
 * createLine.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.ranges.RangesKt;

/**
 * Creates [TextLine] instances from pre-existing [LineLayout] layout data.
 */
public abstract class LineBuilder {
    private final RunList runs;
    private final int textLength;
    private final int alignment;
    private final LineLayout lines;
    private final boolean rtl;
    private final SizeCalculator sizes;

    public LineBuilder(boolean rtl, RunList runs, int textLength, int alignment, SizeCalculator sizes, LineLayout lines) {
        this.rtl = rtl;
        this.runs = runs;
        this.textLength = textLength;
        this.alignment = alignment;
        this.sizes = sizes;
        this.lines = lines;
    }

    public abstract TextLine createLine(int index, Segment[] stops, List seq, int alignment);


    /**
     * Passes the layout's own size as the second argument, so callers only supply the line index.
     */
    public final int getLineOffset(int line) {
        LineLayout lineLayout = this.lines;
        return lineLayout.offsetFor(line, lineLayout.getSize());
    }

    public final TextLine buildLine(int line) {
        LineLayout.LineInfo lineInfo = this.lines.getLine(line);
        int length = lineInfo.getRuns().size();
        // Alignment extra is 0 for an empty line or for one whose runs end exactly at textLength;
        // every other line passes alignment.
        int extra = (length == 0 || lineInfo.getStartIndex() + length == this.textLength) ? 0 : this.alignment;
        Segment[] cs = new Segment[length];
        int offset = 0;
        for (int ii = 0; ii < length; ii++) {
            int span = Run.computeBitCount(((Run) lineInfo.getRuns().get(ii)).getBitWidth());
            // offset counts the spans already consumed, so each run is measured from where the
            // previous run's span ended.
            long lineStart = computeOffset(offset, span);
            Segment seg = this.sizes.createSegment(ii + lineInfo.getStartIndex(), lineStart, offset, span, extra);
            offset += span;
            Unit unit = Unit.INSTANCE;
            cs[ii] = seg;
        }
        return createLine(line, cs, lineInfo.getRuns(), extra);
    }

    public final long computeOffset(int startRtL, int length) {
        int numRun;
        if (length == 1) {
            numRun = this.runs.getLengths()[startRtL];
        } else {
            // Measures from the first entry's start to the end of the last; with starts {0,5,9}
            // and lengths {5,4,3}, computeOffset(1, 2) gives 9 + 3 - 5 = 7.
            numRun = (this.runs.getStarts()[(startRtL + length) - 1] + this.runs.getLengths()[(startRtL + length) - 1]) - this.runs.getStarts()[startRtL];
        }
        // A negative measure is clamped to 0 before conversion, and rtl chooses reverse instead of
        // forward.
        int logNumRuns = RangesKt.coerceAtLeast(numRun, 0);
        return this.rtl ? DimensionUnits.INSTANCE.reverse(logNumRuns) : DimensionUnits.INSTANCE.forward(logNumRuns);
    }
}
