/*
 * Lays out text for Compose and reuses earlier results through an optional bounded cache. Both
 * layout overloads build a TextLayoutInput. On a cache hit the stored result is laid out again
 * against the new constraints; on a miss the companion's measure builds a fresh result, which is
 * then stored. The constructor's resolver, density and direction are only defaults that each call
 * may override.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.ceil

class ParagraphMeasurer(
    private val fontFamilyResolver: FontFamily.Resolver,
    private val density: Density,
    private val layoutDirection: LayoutDirection,
    private val maxCacheSize: Int
) {
    /**
     * A maxCacheSize of zero or less turns caching off, so every call measures afresh.
     */
    private val cache: TextLayoutCache? = if (maxCacheSize > 0) {
        TextLayoutCache(maxCacheSize)
    } else {
        null
    }

    /**
     * Wraps a plain string in an AnnotatedString and delegates, so this overload always uses the
     * default empty placeholder list.
     */
    fun layout(
        text: String,
        style: TextStyle = TextStyle.Default,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        constraints: Constraints = Constraints(),
        layoutDirection: LayoutDirection = this.layoutDirection,
        density: Density = this.density,
        fontFamilyResolver: FontFamily.Resolver = this.fontFamilyResolver,
        bypassCache: Boolean = false
    ): TextLayoutResult = layout(
        text = AnnotatedString(text),
        style = style,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        constraints = constraints,
        layoutDirection = layoutDirection,
        density = density,
        fontFamilyResolver = fontFamilyResolver,
        bypassCache = bypassCache
    )

    /**
     * Lays out the text, reusing a cached result for the same input unless [bypassCache] is set.
     */
    fun layout(
        text: AnnotatedString,
        style: TextStyle = TextStyle.Default,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        placeholders: List<AnnotatedString.Range<Placeholder>> = listOf(),
        constraints: Constraints = Constraints(),
        layoutDirection: LayoutDirection = this.layoutDirection,
        density: Density = this.density,
        fontFamilyResolver: FontFamily.Resolver = this.fontFamilyResolver,
        bypassCache: Boolean = false
    ): TextLayoutResult {
        val input = TextLayoutInput(
            text = text,
            style = style,
            placeholders = placeholders,
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = overflow,
            density = density,
            layoutDirection = layoutDirection,
            fontFamilyResolver = fontFamilyResolver,
            constraints = constraints
        )

        // bypassCache skips only the lookup, because the fresh result is still put into the cache
        // below.
        val cacheResult = cache?.takeIf { !bypassCache }?.get(input)
        return if (cacheResult != null) {
            // The cached width and height are converted with ceilToInt before constrain fits them
            // to the caller's new constraints.
            cacheResult.relayout(
                input,
                constrain(
                    constraints,
                    IntSize(
                        cacheResult.multiParagraph.width.ceilToInt(),
                        cacheResult.multiParagraph.height.ceilToInt()
                    )
                )
            )
        } else {
            measure(input).also { cache?.put(input, it) }
        }
    }

    companion object {
        /**
         * Every result that is stored in the cache is built here, including results from calls
         * that bypassed the lookup.
         */
        private fun measure(textLayoutInput: TextLayoutInput): TextLayoutResult {
            val text = textLayoutInput.text
            val style = resolveDefaults(textLayoutInput.style, textLayoutInput.layoutDirection)
            val placeholders = textLayoutInput.placeholders
            val density = textLayoutInput.density
            val fontFamilyResolver = textLayoutInput.fontFamilyResolver
            val constraints = textLayoutInput.constraints

            val paragraphIntrinsics = SeriesMetrics(
                text,
                style,
                placeholders,
                density,
                fontFamilyResolver
            )

            val firstLineWidth = paragraphIntrinsics.firstValue
            val minWidth = constraints.minWidth
            // The width limit is Constraints.Infinity in two cases: when soft wrap is off without
            // ellipsis, or when the width is unbounded. In every other case the limit is the
            // constraint's maxWidth.
            val maxWidth = when {
                !textLayoutInput.softWrap && textLayoutInput.overflow !=
                    TextOverflow.Ellipsis -> Constraints.Infinity
                !constraints.hasBoundedWidth -> Constraints.Infinity
                else -> constraints.maxWidth
            }

            // Ellipsis without soft wrap forces localMaxLines to 1, whatever maxLines was passed.
            val overwriteMaxLines =
                !textLayoutInput.softWrap && textLayoutInput.overflow == TextOverflow.Ellipsis
            val localMaxLines = if (overwriteMaxLines) 1 else textLayoutInput.maxLines

            // When the bounds differ, the rounded-up firstValue is clamped into range, so min 0,
            // max 200 and firstValue 150.2 give a width of 151. When the bounds are equal,
            // maxWidth is used directly.
            val width = if (minWidth != maxWidth) {
                firstLineWidth.ceilToInt().coerceIn(minWidth, maxWidth)
            } else {
                maxWidth
            }

            // Both minimums are zero and the height limit is the caller's maxHeight.
            val layout = MultiParagraph(
                paragraphIntrinsics,
                constraints = Constraints.fitPrioritizingWidth(
                    0,
                    width,
                    0,
                    textLayoutInput.constraints.maxHeight
                ),
                maxLines = localMaxLines,
                ellipsis = textLayoutInput.overflow == TextOverflow.Ellipsis
            )
            // The reported size is the laid-out width and height rounded up, then fitted into the
            // original constraints.
            return TextLayoutResult(
                input = textLayoutInput,
                multiParagraph = layout,
                size = constrain(
                    textLayoutInput.constraints,
                    IntSize(
                        ceil(layout.width).toInt(),
                        ceil(layout.height).toInt()
                    )
                )
            )
        }
    }
}
