/*
 * Converts a Compose AnnotatedString into an Android SpannableString that holds the same text.
 * Each span style range goes through applySpanStyles, which adds one Android span per style
 * attribute that is set. After that, annotations, the ranges from m() and links are added as
 * spans, the last two built by the caller's spanCache. Every span uses SPAN_EXCLUSIVE_EXCLUSIVE,
 * so text typed at a range's edge does not join the span. Spans added later over overlapping
 * ranges stack on the earlier ones rather than replacing them.
 */
package unnamed

import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density

/**
 * Adds spans for one style over start until end, adding only the attributes the style sets and
 * leaving the others unspanned.
 */
private fun applySpanStyles(
    string: SpannableString,
    spanStyle: SpanStyle,
    start: Int,
    end: Int,
    density: Density,
    resolver: FontFamily.Resolver
) {
    r18.k(string, spanStyle.g(), start, end)
    r18.o(string, spanStyle.k(), density, start, end)

    val weight: FontWeight? = spanStyle.n()
    val style: g33? = spanStyle.l()
    // A single StyleSpan covers both weight and slant, so it is added when either is set, and the
    // missing one takes its companion default.
    if (weight != null || style != null) {
        val resolvedWeight = weight ?: FontWeight.Companion.f()
        val fontStyle = style?.i() ?: g33.b.b()
        // The value from pe.c is used as the StyleSpan style, so weight and slant share one span.
        val spanStyleValue = pe.c(resolvedWeight, fontStyle)
        string.setSpan(StyleSpan(spanStyleValue), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    if (spanStyle.i() != null) {
        val fontFamilySpanStyle = spanStyle.i()
        // A dk3 family becomes a TypefaceSpan built from o(), on any API level; other families get
        // a span only when the version check passes and otherwise get none.
        if (fontFamilySpanStyle is dk3) {
            string.setSpan(TypefaceSpan(fontFamilySpanStyle.o()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (Build.VERSION.SDK_INT >= 28) {
            // Typeface-based spans need API 28
            val typeface = j23.a(
                resolver,
                spanStyle.i(),
                null,
                0,
                spanStyle.m()?.m() ?: h33.b.a(),
                6,
                null
            ).getValue() as Typeface
            // The resolved value is cast to Typeface, so a resolver returning any other type
            // throws ClassCastException here.
            string.setSpan(qk.a.a(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    if (spanStyle.s() != null) {
        // Each decoration is tested on its own, so a decoration with both flags adds both an
        // underline and a strikethrough span.
        if (spanStyle.s()!!.d(TextDecoration.Companion.d())) {
            string.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if (spanStyle.s()!!.d(TextDecoration.Companion.b())) {
            string.setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    if (spanStyle.u() != null) {
        // The value from b() of the u() object is passed as the ScaleXSpan's horizontal scale.
        val scaleXSpan = ScaleXSpan(spanStyle.u()!!.b())
        string.setSpan(scaleXSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    r18.s(string, spanStyle.p(), start, end)
    r18.h(string, spanStyle.d(), start, end)
}

/**
 * Builds a [SpannableString] carrying Android spans for the styles, annotations and links of [annotatedString].
 */
fun toSpannableString(
    annotatedString: AnnotatedString,
    density: Density,
    resolver: FontFamily.Resolver,
    spanCache: d89
): SpannableString {
    // The spannable takes the plain text from k(), and every span range below indexes into that
    // text.
    val spannableString = SpannableString(annotatedString.k())

    // A null style list adds no style spans; the annotation and link passes still run.
    annotatedString.h()?.let { spanStyles ->
        for (spanStyle in spanStyles) {
            // Each range's style is passed through SpanStyle.b before use, and the range's own b()
            // and c() give the span bounds.
            val collapsedSpanStyles = SpanStyle.b(spanStyle.a(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65503, null)
            applySpanStyles(spannableString, collapsedSpanStyles, spanStyle.b(), spanStyle.c(), density, resolver)
        }
    }

    // The query spans 0 until length, so every annotation in the text is included.
    val annotations = annotatedString.l(0, annotatedString.length)

    for (i in annotations.indices) {
        val annotation = annotations[i]
        // Each annotation becomes one span from h59.a over the annotation's own range.
        spannableString.setSpan(h59.a(annotation.a()), annotation.b(), annotation.c(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    for (range in annotatedString.m(0, annotatedString.length)) {
        // These ranges use spanCache.c, so the span objects come from the caller's cache.
        spannableString.setSpan(spanCache.c(range.a()), range.b(), range.c(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    val links = annotatedString.d(0, annotatedString.length)

    // Url links go to spanCache.b with the range retyped as Url, and all other link kinds go to
    // spanCache.a with the raw range.
    for (i in links.indices) {
        val linkAnnotation = links[i]
        val item = linkAnnotation.e()
        if (item is LinkAnnotation.Url) {
            item.a()
            spannableString.setSpan(spanCache.b(linkAnnotation.toUrlRange()), linkAnnotation.f(), linkAnnotation.d(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            spannableString.setSpan(spanCache.a(linkAnnotation), linkAnnotation.f(), linkAnnotation.d(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    return spannableString
}

/**
 * The cast throws if the item is not a Url, so it is called only after the is-check above.
 */
private fun AnnotatedString.Range<LinkAnnotation>.toUrlRange(): AnnotatedString.Range<LinkAnnotation.Url> {
    return AnnotatedString.Range(e() as LinkAnnotation.Url, f(), d())
}
