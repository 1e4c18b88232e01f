/*
 * FontLoader that turns an optional family name plus l and i into a platform Typeface. Named loads
 * try the resolved name first and fall back to the raw family name. The style int comes from
 * InsetFlags.getDirectionFlags(l, i).
 */
package unnamed

import android.graphics.Typeface

private class TypefaceLoader : FontLoader {
    override fun loadTypeface(l: Position?, i: Int): Typeface? {
        return createTypeface(null, l, i)
    }

    override fun loadTypefaceWithSettings(settings: NamedFontFamily, l: Position?, i: Int): Typeface? {
        val typefaceName: String = FontNameResolver.resolve(settings.name, l)
        val typeface = resolveTypeface(typefaceName, l, i)
        // If the resolved name gives no distinct typeface, the raw family name is passed to the
        // platform.
        return typeface ?: createTypeface(settings.name, l, i)
    }

    private fun resolveTypeface(s: String, l: Position?, i: Int): Typeface? {
        if (s.isEmpty()) {
            return null
        }

        val typeface = createTypeface(s, l, i)
        // Typeface.create falls back to a default family when the name is unknown, so a result
        // equal to this or to the unnamed typeface means the name matched nothing.
        val incorrectTypeface = Typeface.create(Typeface.DEFAULT, InsetFlags.getDirectionFlags(l, i))

        if (typeface == incorrectTypeface || typeface == createTypeface(null, l, i)) {
            return null
        }

        return typeface
    }

    private fun createTypeface(s: String?, l: Position?, i: Int): Typeface? {
        // Only the all-normal, unnamed case returns Typeface.DEFAULT directly; any other unnamed
        // case uses the default family in the derived style.
        return if (SlotMatcher.areEqual(i, SlotMatcher.normal) && l == Position.normal && s.isNullOrEmpty()) {
            Typeface.DEFAULT
        } else {
            val style = InsetFlags.getDirectionFlags(l, i)
            if (s.isNullOrEmpty()) {
                Typeface.defaultFromStyle(style)
            } else {
                Typeface.create(s, style)
            }
        }
    }
}
