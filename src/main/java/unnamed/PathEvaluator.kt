/*
 * Evaluates the positions and derivatives of several 2D curves that move together through a series
 * of keyframe times. The constructor turns each pair of neighbouring keyframes into a row of
 * Segments, one per curve, and uses the type code to choose a straight line or a quarter ellipse.
 * computePositions and computeDerivatives find the first row whose end is at or after the
 * requested time, then ask each Segment in it for a point or a velocity. Positions before the
 * first keyframe or after the last are extrapolated along the velocity at that end. Each
 * elliptical Segment builds a lookup table once, so that equal time covers equal arc length.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * times must hold at least two keyframe times, and the row search assumes they ascend. types needs
 * one code per gap. points[k] holds interleaved x,y pairs for every curve at times[k], and
 * points[i+1] is read at the same indices as points[i].
 */
internal class PathEvaluator(types: IntArray, times: FloatArray, points: Array<FloatArray>) {
    /**
     * One row per gap between consecutive times. Every Segment in a row shares that row's start
     * and end, so row[0] alone gives the row's time span.
     */
    private val segments: Array<Array<Segment>> = Array(times.size - 1) { emptyArray() }
    /**
     * Always true, so computePositions extrapolates times outside the range rather than clamping
     * them.
     */
    private val useArcLength = true

    init {
        // Remembers the last horizontal or vertical choice so that type 3 can alternate; because
        // it starts as horizontal, a leading type 3 becomes vertical.
        var lastSegmentLine = 1
        // An unknown type keeps the mode of the previous segment
        var mode = 1
        for (i in segments.indices) {
            // Type codes are not the Segment.MODE values: 0 maps to MODE_LINEAR (3), and 3 means
            // toggle, not linear.
            mode = when (types[i]) {
                0 -> Segment.MODE_LINEAR
                1 -> {
                    lastSegmentLine = Segment.MODE_HORIZONTAL
                    Segment.MODE_HORIZONTAL
                }

                2 -> {
                    lastSegmentLine = Segment.MODE_VERTICAL
                    Segment.MODE_VERTICAL
                }

                3 -> if (lastSegmentLine == Segment.MODE_HORIZONTAL) {
                    lastSegmentLine = Segment.MODE_VERTICAL
                    Segment.MODE_VERTICAL
                } else {
                    lastSegmentLine = Segment.MODE_HORIZONTAL
                    Segment.MODE_HORIZONTAL
                }

                4 -> Segment.MODE_ANTI_CLOCKWISE
                5 -> Segment.MODE_CLOCKWISE
                else -> mode
            }
            // Number of curves in this row: 6 floats give 6 / 2 + 6 % 2 = 3 curves, with x at 0,
            // 2, 4 and y at 1, 3, 5.
            val count = points[i].run { size / Segment.POINTS_SIZE + size % Segment.POINTS_SIZE }
            // Curve k runs from pair k of points[i] to pair k of points[i+1].
            segments[i] = Array(count) {
                Segment(
                    mode,
                    times[i],
                    times[i + 1],
                    points[i][it * Segment.POINTS_SIZE],
                    points[i][it * Segment.POINTS_SIZE + 1],
                    points[i + 1][it * Segment.POINTS_SIZE],
                    points[i + 1][it * Segment.POINTS_SIZE + 1],
                )
            }
        }
    }

    /**
     * Writes x,y for each curve into consecutive pairs of outPositions, so its size should be
     * twice the curve count. Extrapolation example: a line from x 0 to 10 over times 0..2 has
     * baseX 5, so time 3 gives 10 + 5 * 1 = 15.
     */
    fun computePositions(time: Float, outPositions: FloatArray) {
        var allPoints: Boolean

        if (!(useArcLength && (time < segments[0][0].start || time > segments[segments.size - 1][0].end))) {
            // Within time range, or clamped to it

            val timeUse = when {
                time < segments[0][0].start -> {
                    segments[0][0].start
                }

                time > segments[segments.size - 1][0].end -> {
                    segments[segments.size - 1][0].end
                }

                else -> time
            }
            allPoints = false
            // The first row whose end is at or after the time wins, so a time exactly on a
            // keyframe uses the earlier row.
            for (i in segments.indices) {
                var index2 = 0
                var index = 0
                while (index < outPositions.size) {
                    if (timeUse <= segments[i][index2].end) {
                        allPoints = true
                        // A straight segment is interpolated directly; an ellipse must refresh its
                        // angles first, because pointX and pointY read the cached sin and cos.
                        if (segments[i][index2].arcMode) {
                            outPositions[index] = segments[i][index2].xAt(timeUse)
                            outPositions[index + 1] = segments[i][index2].yAt(timeUse)
                        } else {
                            segments[i][index2].updateAngles(timeUse)
                            outPositions[index] = segments[i][index2].pointX
                            outPositions[index + 1] = segments[i][index2].pointY
                        }
                    }
                    index += Segment.POINTS_SIZE
                    index2++
                }
                // Stop at the first matching row; later rows would otherwise overwrite the
                // outputs.
                if (allPoints) {
                    return
                }
            }
            return
        }

        // Outside the time range: extrapolate from the nearest end
        val last: Int
        val startOfRange: Float
        if (time > segments[segments.size - 1][0].end) {
            startOfRange = segments[segments.size - 1][0].end
            last = segments.size - 1
        } else {
            startOfRange = segments[0][0].start
            last = 0
        }
        // Negative before the first start, positive after the last end.
        val timeOffset = time - startOfRange
        var index = 0
        var index2 = 0
        while (index < outPositions.size) {
            val segment = segments[last][index2]
            // Continue from the boundary point along the boundary velocity: baseX/baseY for a
            // line, the tangent for an ellipse.
            if (segment.arcMode) {
                outPositions[index] = segment.xAt(startOfRange) + segment.baseX * timeOffset
                outPositions[index + 1] = segment.yAt(startOfRange) + segment.baseY * timeOffset
            } else {
                segment.updateAngles(startOfRange)
                outPositions[index] = segment.pointX + segment.tangentX * timeOffset
                outPositions[index + 1] = segment.pointY + segment.tangentY * timeOffset
            }
            index += Segment.POINTS_SIZE
            index2++
        }
    }

    /**
     * Writes each curve's velocity, in position change per unit time. Times outside the range are
     * clamped, so the result there is the boundary velocity that computePositions uses for
     * extrapolation.
     */
    fun computeDerivatives(time: Float, outDerivatives: FloatArray) {
        val startOfRange = when {
            time < segments[0][0].start -> {
                segments[0][0].start
            }

            time > segments[segments.size - 1][0].end -> {
                segments[segments.size - 1][0].end
            }

            else -> time
        }
        var one = false
        for (i in 0 until segments.size) {
            var index2 = 0
            var index = 0
            while (index < outDerivatives.size) {
                // Same first-matching-row search as computePositions.
                if (startOfRange <= segments[i][index2].end) {
                    val segment = segments[i][index2]
                    one = true
                    if (segment.arcMode) {
                        outDerivatives[index] = segment.baseX
                        outDerivatives[index + 1] = segment.baseY
                    } else {
                        segment.updateAngles(startOfRange)
                        outDerivatives[index] = segment.tangentX
                        outDerivatives[index + 1] = segment.tangentY
                    }
                }
                index += Segment.POINTS_SIZE
                index2++
            }
            if (one) {
                return
            }
        }
    }

    /**
     * One curve between two keyframes: a straight line, or a quarter ellipse with axes along x and
     * y and its center at a corner of the box spanned by the endpoints.
     */
    class Segment(
        mode: Int,
        val start: Float,
        val end: Float,
        private val startX: Float,
        private val startY: Float,
        private val endX: Float,
        private val endY: Float,
    ) {
        /**
         * True for straight-line motion, which uses xAt/yAt and baseX/baseY; false for the quarter
         * ellipse.
         */
        val arcMode: Boolean
        /**
         * For a line, the velocity per unit time; for an ellipse, the center.
         */
        val baseX: Float
        val baseY: Float

        /**
         * Arc length per unit time, either straight distance or ellipse arc length, times scale;
         * the tangents are scaled to this magnitude.
         */
        private var length: Float = 0f
        private var cosAngle = 0f
        private var sinAngle = 0f

        /**
         * Signed semi-axes of the ellipse; NaN for lines, which never read them.
         */
        private val currentX: Float
        private val currentY: Float
        private val scale: Float
        /**
         * When set, the angle falls from a quarter turn to zero as time advances, so the ellipse
         * is traced from the other end.
         */
        private val reversed: Boolean
        /**
         * Maps a fraction of arc length, in 101 steps, to a fraction of the quarter turn.
         */
        private val table = FloatArray(101)

        init {
            val diffX = endX - startX
            val diffY = endY - startY
            // Horizontal segments always reverse; the two rotation modes reverse depending on the
            // sign of the y change; vertical and linear never reverse.
            reversed = when (mode) {
                MODE_HORIZONTAL -> true
                MODE_ANTI_CLOCKWISE -> diffY > 0f
                MODE_CLOCKWISE -> diffY < 0f
                else -> false
            }
            scale = 1f / (end - start)
            // A segment whose x or y change is under 0.001 falls back to a straight line, because
            // its ellipse would collapse onto one axis.
            arcMode =
                mode == MODE_LINEAR || abs(diffX) < KEY_FRAME_PATH_TO_X || abs(
                    diffY
                ) < KEY_FRAME_PATH_TO_Y
            if (arcMode) {
                length = hypot(diffY, diffX)
                length *= scale
                currentX = Float.NaN
                currentY = Float.NaN
                baseX = diffX / (end - start)
                baseY = diffY / (end - start)
            } else {
                // Not reversed: the center is (startX, endY) and the point is (startX + diffX·sin,
                // endY − diffY·cos), which is the start at angle 0 and the end at a quarter turn.
                // Reversed: the center is (endX, startY) and the point is (endX − diffX·sin,
                // startY + diffY·cos), which reaches the end at angle 0, that is, at time end.
                currentX = if (reversed) -diffX else diffX
                currentY = diffY * (if (reversed) 1 else -1)
                baseX = if (reversed) endX else startX
                baseY = if (reversed) startY else endY
                // buildArcTable sets length to the full quarter-ellipse arc; the next line turns
                // that into a rate.
                buildArcTable(startX, startY, endX, endY)
                length *= scale
            }
        }

        /**
         * Not clamped, so values outside start..end extrapolate linearly.
         */
        fun xAt(value: Float): Float =
            startX + (((value - start) * scale) * (endX - startX))

        fun yAt(value: Float): Float =
            startY + ((value - start) * scale) * (endY - startY)

        /**
         * Turns the elapsed time fraction (the remaining fraction when reversed) into an
         * arc-length-corrected angle and caches its sin and cos; call this before reading pointX,
         * pointY, tangentX or tangentY.
         */
        fun updateAngles(value: Float) {
            // 1.5707964 is a quarter turn in radians
            val lookupPosWithFactor = (lookupPosWithFactor(
                (if (reversed) end - value else value - start) * scale
            ) * 1.5707964f).toDouble()
            sinAngle = sin(lookupPosWithFactor).toFloat()
            cosAngle = cos(lookupPosWithFactor).toFloat()
        }

        val pointX: Float
            get() = baseX + currentX * sinAngle
        val pointY: Float
            get() = baseY + currentY * cosAngle
        /**
         * Derivative of the point with respect to angle, rescaled so its magnitude equals length;
         * negated when reversed, because the angle then shrinks over time.
         */
        val tangentX: Float
            get() {
                val diffX = currentX * cosAngle
                val diffY = -currentY * sinAngle
                val lengthTarget = length / hypot(diffX, diffY)
                return (if (reversed) -diffX else diffX) * lengthTarget
            }
        val tangentY: Float
            get() {
                val diffX = currentX * cosAngle
                val diffY = -currentY * sinAngle
                val lengthTarget = length / hypot(diffX, diffY)
                return if (reversed) -diffY * lengthTarget else diffY * lengthTarget
            }

        /**
         * Interpolates linearly in table. For example, 0.255 gives pos 25.5, which is midway
         * between table[25] and table[26]. The clamping keeps index + 1 inside the 101 entries.
         */
        private fun lookupPosWithFactor(percent: Float): Float {
            if (percent <= 0f) {
                return 0f
            }
            if (percent >= 1f) {
                return 1f
            }
            val pos = percent * (table.size - 1)
            val index = pos.toInt()
            val fraction = pos - index
            return table[index] + fraction * (table[index + 1] - table[index])
        }

        /**
         * Samples the quarter ellipse at 91 angles one degree apart and sums the chord lengths
         * into the shared scratch. It normalises those sums to 0..1, then inverts the mapping into
         * table by binary search. Scratch entry 0 is never written, so it stays 0.
         */
        private fun buildArcTable(startX: Float, startY: Float, endX: Float, endY: Float) {
            var lastX = 0f
            var lastY = 0f
            var deltaX = endX - startX
            // The signs of the axes do not matter, since only distances between samples are
            // summed.
            var deltaY = startY - endY
            var count = 0f
            for (i in arcTable.table.indices) {
                val xr = Math.toRadians(
                    (90 * i).toDouble() / (arcTable.table.size - 1).toDouble()
                ).toFloat()
                val sinAngle = sin(xr.toDouble()).toFloat()
                val cosAngle = cos(xr.toDouble()).toFloat()
                val sx = sinAngle * deltaX
                val cy = cosAngle * deltaY
                if (i > 0) {
                    val slope =
                        hypot((sx - lastX).toDouble(), (cy - lastY).toDouble())
                            .toFloat()
                    count += slope
                    arcTable.table[i] = count
                }
                lastX = sx
                lastY = cy
            }
            length = count.toFloat()
            for (i in arcTable.table.indices) {
                val found = arcTable.table[i] / count
                arcTable.table[i] = found
            }
            for (i in table.indices) {
                val angle = i.toFloat() / (table.size - 1)
                // Finds the angle step at which this fraction of the arc is reached; a miss
                // returns −(insertion point) − 1.
                val index = arcTable.table.binarySearch(angle)
                if (index >= 0) {
                    table[i] = index.toFloat() / (arcTable.table.size - 1)
                } else if (index == -1) {
                    table[i] = 0f
                } else {
                    val higher = -index - 1
                    val lower = higher - 1
                    // Interpolates between the two bracketing steps and divides by 90 steps. For
                    // example, with arcTable.table[30] = 0.40, arcTable.table[31] = 0.42 and a
                    // target of 0.41, the result is 30.5 / 90 ≈ 0.339.
                    table[i] = (lower + (angle - arcTable.table[lower]) / (arcTable.table[higher] - arcTable.table[lower])) / (arcTable.table.size - 1)
                }
            }
        }

        companion object {
            /**
             * Scratch shared by every Segment, allocated on first use and fully rewritten by each
             * buildArcTable call; only each segment's own table keeps the result.
             */
            private var sharedTable: FloatArray? = null

            private val arcTable = object {
                val table: FloatArray
                    get() {
                        if (sharedTable != null) {
                            return sharedTable!!
                        }
                        sharedTable = FloatArray(91)
                        return sharedTable!!
                    }

            }

            const val MODE_LINEAR: Int = 3
            const val MODE_HORIZONTAL: Int = 1
            const val MODE_VERTICAL: Int = 2
            const val MODE_ANTI_CLOCKWISE: Int = 4
            const val MODE_CLOCKWISE: Int = 5
            /**
             * Floats per curve in each points row and each output pair: x, then y.
             */
            const val POINTS_SIZE: Int = 2
        }
    }

    companion object {
        /**
         * Minimum x and y change for a segment to be treated as an ellipse.
         */
        private const val KEY_FRAME_PATH_TO_X = 0.001f
        private const val KEY_FRAME_PATH_TO_Y = 0.001f
    }
}
