/*
 * Converts between Android spanned text and Compose AnnotatedString by storing each SpanStyle as a
 * string-valued Annotation under one fixed key; toSpannable writes that string with
 * SpanStyleWriter and toAnnotatedString reads it back with SpanStyleParser.
 */
package unnamed

import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import androidx.compose.ui.text.AnnotatedString

/**
 * from [CharSequence] to [AnnotatedString]
 */
fun CharSequence?.toAnnotatedString(): AnnotatedString? {
    return when {
        this == null -> null
        this is Spanned -> {
            // Only Annotation spans with the SpanStyle key are kept, so any other span in the
            // input is lost in the result.
            val spanStyles = this.getSpans(0, this.length, Annotation::class.java)
                .filter { it.key == "androidx.compose.text.SpanStyle" }
                .map {
                    val start = this.getSpanStart(it)
                    val end = this.getSpanEnd(it)
                    AnnotatedString.Range(SpanStyleParser(it.value).parse(), start, end)
                }

            AnnotatedString(this.toString(), spanStyles)
        }

        else -> AnnotatedString(this.toString())
    }
}

fun AnnotatedString.toSpannable(): CharSequence {
    return when {
        // With no styles the plain text String is returned, not a Spannable.
        this.spanStyles.isEmpty() -> this.text
        else -> {
            val spannable = SpannableString(this.text)
            val writer = SpanStyleWriter()
            this.spanStyles.forEach { (item, start, end) ->
                writer.reset()
                writer.write(item)
                val ann = Annotation("androidx.compose.text.SpanStyle", writer.build())
                spannable.setSpan(ann, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            spannable
        }
    }
}
