/*
 * Caches text measurement and layout for one set of inputs: a SeriesMetrics paragraph built per
 * layout direction, a laid-out iq8 result, and a single width-to-height entry. setDensity must
 * supply a non-null density before any measuring, since paragraph creation and layout read
 * density!!. layoutWithConstraints reuses or rebuilds the result through isLayoutStale and reports
 * whether it changed; requireLayoutResult fails until it has run. updateInputs and a density
 * change clear the cached layout.
 */
package unnamed

class TextLayoutState(
    private var text: ek,
    private var textStyle: nr8,
    private var fontFamilyResolver: i23.b,
    private var maxLines: TextOverflowUtil,
    private var softWrap: Boolean,
    private var overflow: Int,
    private var minLines: Int,
    private var placeholders: List<Any>?
) {
    private var paragraph: SeriesMetrics? = null
    private var paragraphCache: ParagraphCache? = null
    private var layoutDirection: ml4? = null
    private var density: dy1? = null
    private var layoutResult: iq8? = null
    private var lastDensityKey = v74.a.a()
    /**
     * A value of -1 in cachedWidth and cachedLines means no height is cached.
     */
    private var cachedWidth = -1
    private var cachedLines = -1

    fun getDensity(): dy1? {
        return density
    }

    fun getLayoutResult(): iq8? {
        return layoutResult
    }

    fun requireLayoutResult(): iq8 {
        return layoutResult
            ?: error("You must call layoutWithConstraints first")
    }

    /**
     * Measures the paragraph height for a width without touching layoutResult, rounding the box
     * height. Only one width is remembered: asking for 200, then 300, then 200 measures three
     * times.
     */
    fun computeLineHeight(width: Int, layoutDirection: ml4): Int {
        // Reuse the last measured height for the same width
        if (width == cachedWidth && cachedWidth != -1) {
            return cachedLines
        }
        val unboundedConstraints: Long = ConstraintUtils.create(0, width, 0, Int.Companion.MAX_VALUE)
        val layoutInput = createLayoutInput(unboundedConstraints, layoutDirection)
        val lines: Int = FloatRounding.roundToInt(layoutInput.height)
        cachedWidth = width
        cachedLines = lines
        return lines
    }

    private fun createLayoutInput(
        constraints: Long,
        layoutDirection: ml4
    ): ParagraphBox {
        val metrics = getOrCreateParagraph(layoutDirection)
        // Width and height limits come from TextLayoutHelper, using softWrap, maxLines, overflow
        // and the paragraph's max intrinsic width.
        val width = TextLayoutHelper.toConstraints(constraints, softWrap, maxLines, metrics.secondValue)
        val height = TextLayoutHelper.heightConstraints(softWrap, maxLines, overflow)
        val isDefaultOverflow = maxLines == TextOverflowUtil.Companion.default
        return ParagraphBox(metrics, width, height, isDefaultOverflow)
    }

    /**
     * paragraphCache, layoutDirection and density are kept; only the paragraph, the result and the
     * height cache are dropped.
     */
    private fun clearCachedLayout() {
        paragraph = null
        layoutResult = null
        cachedLines = -1
        cachedWidth = -1
    }

    /**
     * Checks run in order. No result, an isEnabled flag on the measured paragraph or a new
     * direction forces a rebuild, identical constraints reuse the result, and a width change
     * rebuilds. With the same width the box is reused unless the new height is below the measured
     * height or the old layout exceeded max lines; e.g. a measured height of 40 under a new height
     * of 60 is reused.
     */
    private fun isLayoutStale(
        result: iq8?,
        constraints: Long,
        layoutDirection: ml4
    ): Boolean {
        if (result == null) {
            return true
        }
        if (result.w().paragraph.isEnabled) {
            return true
        }
        if (layoutDirection != result.l().d()) {
            return true
        }
        if (SizeMath.sameSize(constraints, result.l().a())) {
            return false
        }
        if (SizeMath.widthOf(constraints) != SizeMath.widthOf(result.l().a())) {
            return true
        }
        return SizeMath.heightOf(constraints) < result.w().height ||
                result.w().didExceedMaxLines
    }

    private fun getOrCreateParagraph(layoutDirection: ml4): SeriesMetrics {
        var metrics: SeriesMetrics? = paragraph
        // Rebuilds when there is no paragraph, the direction changed, or the cached one reports
        // isEnabled; the style is resolved for the direction first.
        if (metrics == null || layoutDirection != this.layoutDirection || metrics.isEnabled) {
            this.layoutDirection = layoutDirection

            val resolved = TextStyleResolver.resolveDirection(textStyle, layoutDirection)
            metrics = SeriesMetrics(
                annotatedString = text,
                style = resolved,
                placeholders = placeholders ?: emptyList(),
                density = density!!,
                fontFamilyResolver = fontFamilyResolver
            )
            paragraph = metrics
        }

        return metrics
    }

    private fun createLayoutResult(layoutDirection: ml4, constraints: Long, paragraphBox: ParagraphBox): iq8 {
        // The reported width is the smaller of the max intrinsic width and the box width, e.g.
        // 120.4 against 100 gives 100; both it and the box height are rounded.
        val minWidth: Float = minOf(paragraphBox.paragraph.secondValue, paragraphBox.width)
        val layoutInput = hq8(
            text,
            textStyle,
            placeholders ?: emptyList(),
            overflow,
            softWrap,
            maxLines,
            density!!,
            layoutDirection,
            fontFamilyResolver,
            constraints
        )
        return iq8(
            layoutInput,
            paragraphBox,
            ConstraintUtils.offset(constraints, packSize(FloatRounding.roundToInt(minWidth), FloatRounding.roundToInt(paragraphBox.height)))
        )
    }

    /**
     * Both intrinsic widths may build and cache the paragraph as a side effect.
     */
    fun getMinIntrinsicWidth(layoutDirection: ml4): Int {
        return FloatRounding.roundToInt(getOrCreateParagraph(layoutDirection).firstValue)
    }

    fun getMaxIntrinsicWidth(layoutDirection: ml4): Int {
        return FloatRounding.roundToInt(getOrCreateParagraph(layoutDirection).secondValue)
    }

    fun layoutWithConstraints(constraints: Long, layoutDirection: ml4): Boolean {
        var tempConstraints = constraints

        // With minLines above 1, ParagraphCache is refreshed for the current direction, style,
        // density and font resolver and adjusts the constraints before the staleness check.
        if (minLines > 1) {
            paragraphCache = ParagraphCache.update(paragraphCache, layoutDirection, textStyle, density!!, fontFamilyResolver)
            tempConstraints = paragraphCache!!.constrain(tempConstraints, minLines)
        }

        if (!isLayoutStale(layoutResult, tempConstraints, layoutDirection)) {
            // A reusable box under different constraints still gets a new result wrapping the same
            // ParagraphBox, and this counts as a change.
            if (!SizeMath.sameSize(tempConstraints, layoutResult!!.l().a())) {
                layoutResult = createLayoutResult(layoutDirection, tempConstraints, layoutResult!!.w())
                return true
            }
            return false
        }

        layoutResult = createLayoutResult(layoutDirection, tempConstraints, createLayoutInput(tempConstraints, layoutDirection))
        return true
    }

    /**
     * The first density is stored without clearing anything. Afterwards a null density, or one
     * whose v74 key differs from lastDensityKey, replaces it and clears the cached layout, while
     * an equal key is ignored.
     */
    fun setDensity(density: dy1?) {
        val currentDensity: dy1? = this.density
        val key: Long

        if (density != null) {
            key = v74.d(density)
        } else {
            key = v74.a.a()
        }

        if (currentDensity == null) {
            this.density = density
            lastDensityKey = key
        } else if (density == null || !v74.e(lastDensityKey, key)) {
            this.density = density
            lastDensityKey = key
            clearCachedLayout()
        }
    }

    /**
     * Replaces every input and always clears the cached layout, even when the values are
     * unchanged.
     */
    fun updateInputs(
        text: ek,
        textStyle: nr8,
        fontFamilyResolver: i23.b,
        maxLines: TextOverflowUtil,
        softWrap: Boolean,
        overflow: Int,
        minLines: Int,
        placeholders: List<Any>?
    ) {
        this.text = text
        this.textStyle = textStyle
        this.fontFamilyResolver = fontFamilyResolver
        this.maxLines = maxLines
        this.softWrap = softWrap
        this.overflow = overflow
        this.minLines = minLines
        this.placeholders = placeholders
        clearCachedLayout()
    }
}
