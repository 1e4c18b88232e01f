/*
 * Splits styled text into paragraph ranges and builds one float source per range. It then reports
 * the largest first and second values across all ranges. The object counts as enabled when any
 * range is enabled.
 */
package unnamed

class SeriesMetrics(
    val style: StyledText,
    textStyle: TextStyleSpec,
    val source: List<Any>,
    density: ScreenDensity,
    fontResolver: FontSource.Resolver
) : FloatSource {

    /**
     * Filled in init. Each entry keeps the start and end offsets of its range.
     */
    val rows: List<SeriesPoint>

    override val isEnabled: Boolean
        get() = rows.any { it.metrics.isEnabled }

    override val firstValue: Float get() = maxA.value

    override val secondValue: Float get() = maxB.value

    /**
     * Computed on the first read and not synchronized. With no rows the result is 0f. For example,
     * rows with firstValue 3f and 7f give 7f.
     */
    private val maxA = lazy(LazyThreadSafetyMode.NONE) {
        rows.maxByOrNull { it.metrics.firstValue }?.metrics?.firstValue ?: 0f
    }

    private val maxB = lazy(LazyThreadSafetyMode.NONE) {
        rows.maxByOrNull { it.metrics.secondValue }?.metrics?.secondValue ?: 0f
    }

    init {

        val baseStyle = textStyle.toParagraphStyle()
        // For each range, the sub-text, its span styles and the matching slice of source feed
        // FloatSourceFactory.
        rows = TextSegmentSupport.paragraphRanges(style, baseStyle).map { raw ->

            val subText = TextSegmentSupport.subText(style, raw.start, raw.end)

            // The range style gets the base direction if its own is unspecified, and is then
            // merged over textStyle.
            val rangeStyle = withFallbackFont(raw.item, baseStyle)

            SeriesPoint(
                FloatSourceFactory.create(
                    subText.text,
                    textStyle.merge(rangeStyle),
                    subText.spanStyles,
                    ColorResolver.slice(source, raw.start, raw.end),
                    density,
                    fontResolver
                ),
                raw.start,
                raw.end
            )
        }
    }

    // Takes the default direction when the range leaves it unspecified.
    private fun withFallbackFont(paragraphStyle: TextStyleValue, defaultStyle: TextStyleValue): TextStyleValue =
        if (paragraphStyle.direction != FontMatcher.Unspecified) paragraphStyle
        else paragraphStyle.copy(direction = defaultStyle.direction)

}
