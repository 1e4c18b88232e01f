/*
 * Builds a typeface with font variations applied by putting the base typeface on a per-thread
 * Paint, giving that Paint an axis string built from the k33 entries, and reading the typeface
 * back. VariationSettingsFormatter renders each axis as the b() result in single quotes, a space,
 * then a(density), and joinToString joins the axes with ", ".
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.ui.unit.Density

private object FontVariationHelper {
    /**
     * Holds one Paint per thread, created on that thread's first call and then reused.
     */
    private val paintCache = ThreadLocal<Paint?>()
    fun applyVariations(
        baseTypeface: Typeface?,
        settings: k33,
        context: Context
    ): Typeface? {
        if (baseTypeface == null) return null
        val axes = settings.a()
        // With no axes the base typeface is returned as is, and no Paint is touched.
        if (axes.isEmpty()) return baseTypeface

        var paint = paintCache.get()
        if (paint == null) {
            paint = Paint()
            paintCache.set(paint)
        }

        paint.typeface = baseTypeface
        // The typeface must be set before the variation settings, because the settings act on the
        // Paint's current typeface; the getter then returns the varied one.
        paint.setFontVariationSettings(buildVariationSettings(settings, context))
        return paint.typeface
    }

    private fun buildVariationSettings(
        settings: k33,
        context: Context
    ): String {
        val density = Density(context)
        return settings.a().joinToString(
            transform = VariationSettingsFormatter(density)
        )
    }
}

private class VariationSettingsFormatter(
    private val density: Density
) : (Any?) -> CharSequence {
    override fun invoke(p1: Any?): CharSequence {
        NullCheck.checkNull(p1)
        return formatAxis(p1 as j33?)
    }

    private fun formatAxis(axis: j33?): CharSequence {
        return "'" + axis!!.b() + "' " + axis.a(density)
    }
}
