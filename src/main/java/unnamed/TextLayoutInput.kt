/*
 * Holds every input to a text layout as a single value, with field-by-field equality, a matching
 * hash and a readable string. resolverState sits apart from the other fields: the public
 * constructor sets it to null, and equals, hashCode and toString all ignore it.
 */
package unnamed

class TextLayoutInput
private constructor(
    val text: AnnotatedString,
    val style: TextStyle,
    val placeholders: List<*>,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: Int,
    val density: Density,
    val layoutDirection: LayoutDirection,
    private var resolverState: FontSpec.Loader?,
    val fontFamilyResolver: FontFamily.FontRequest,
    val constraints: Long
) {
    // Public constructor; callers cannot supply resolverState.
    constructor(
        text: AnnotatedString,
        style: TextStyle,
        placeholders: List<*>,
        maxLines: Int,
        softWrap: Boolean,
        overflow: Int,
        density: Density,
        layoutDirection: LayoutDirection,
        fontFamilyResolver: FontFamily.FontRequest,
        constraints: Long
    ) : this(
        text,
        style,
        placeholders,
        maxLines,
        softWrap,
        overflow,
        density,
        layoutDirection,
        null,
        fontFamilyResolver,
        constraints
    )

    // overflow and constraints are held as raw Int and Long, so they are compared through
    // TextOverflow.equalsImpl and Constraints.equalsImpl; resolverState is left out.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLayoutInput) return false
        if (text != other.text) return false
        if (style != other.style) return false
        if (placeholders != other.placeholders) return false
        if (maxLines != other.maxLines) return false
        if (softWrap != other.softWrap) return false
        if (!TextOverflow.equalsImpl(overflow, other.overflow)) return false
        if (density != other.density) return false
        if (layoutDirection != other.layoutDirection) return false
        if (fontFamilyResolver != other.fontFamilyResolver) return false
        if (!Constraints.equalsImpl(constraints, other.constraints)) return false

        return true
    }

    // Combines exactly the fields that equals checks, each folded in with a factor of 31, so equal
    // inputs produce equal hashes.
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + placeholders.hashCode()
        result = 31 * result + maxLines
        result = 31 * result + softWrap.hashCode()
        result = 31 * result + TextOverflow.hashCodeImpl(overflow)
        result = 31 * result + density.hashCode()
        result = 31 * result + layoutDirection.hashCode()
        result = 31 * result + fontFamilyResolver.hashCode()
        result = 31 * result + Constraints.hashCodeImpl(constraints)
        return result
    }

    // overflow and constraints are printed through their toStringImpl helpers rather than as raw
    // numbers.
    override fun toString(): String {
        return "TextLayoutInput(" +
                "text=$text, " +
                "style=$style, " +
                "placeholders=$placeholders, " +
                "maxLines=$maxLines, " +
                "softWrap=$softWrap, " +
                "overflow=${TextOverflow.toStringImpl(overflow)}, " +
                "density=$density, " +
                "layoutDirection=$layoutDirection, " +
                "fontFamilyResolver=$fontFamilyResolver, " +
                "constraints=${Constraints.toStringImpl(constraints)}" + ")"
    }
}
