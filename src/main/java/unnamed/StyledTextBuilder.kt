/*
 * Turns a string into display text, first running EmojiCompat processing when the device theme is
 * dark and EmojiCompat is configured. It then returns that text as is for plain input. Otherwise
 * it wraps the text in a Spannable and applies the style, colour spans, nested text and brand
 * spans in a fixed order.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.CharacterStyle
import androidx.emoji2.text.EmojiCompat

/**
 * A CharacterStyle that changes nothing, so adding it marks the text as spanned without altering
 * how it draws.
 */
private val noOpStyle = object : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) { /* no-op */ }
}

fun buildSpannedText(
    str: String,
    fontScale: Float,
    style: nr8,
    colorSpans: List<ColorSpan>,
    brandSpans: List<BrandSpan>,
    density: dy1,
    onNestedSpannedText: zh3,
    isDeviceDarkTheme: Boolean
): CharSequence {

    val base = str

    val emojiSupportText: CharSequence =
        if (isDeviceDarkTheme && EmojiCompat.isConfigured()) {
            // With no value from the style the default strategy is used; REPLACE_STRATEGY_ALL
            // makes EmojiCompat replace every emoji it can, not only those the font lacks.
            val emojiReplacementStrategy = run {
                val styleFlag =
                    style.w()?.a()
                val colorScheme = styleFlag?.let {
                    sd2.d(it.b())
                }
                val matchAll = sd2.b.a()
                when {
                    colorScheme == null -> EmojiCompat.REPLACE_STRATEGY_DEFAULT
                    sd2.g(colorScheme.j(), matchAll) -> EmojiCompat.REPLACE_STRATEGY_ALL
                    else -> EmojiCompat.REPLACE_STRATEGY_DEFAULT
                }
            }
            // Processes the whole string with no limit on emoji count; the result is asserted
            // non-null.
            EmojiCompat.get().process(
                base,
                0,
                base.length,
                EmojiCompat.EMOJI_COUNT_UNLIMITED,
                emojiReplacementStrategy
            )!!
        } else base

    // All four conditions must hold for the early return; any colour or brand span or a
    // non-matching style value leads on to span building.
    if (colorSpans.isEmpty() &&
        brandSpans.isEmpty() &&
        style.D() == jp8.c.a() &&
        vr8.h(style.s())
    ) {
        // use basic string because style is basic and there is no further style needed
        return emojiSupportText
    }

    // An already Spannable result is reused so its emoji spans stay; otherwise the text is copied
    // into a SpannableString.
    val spannableString: Spannable =
        if (emojiSupportText !is Spannable) {
            SpannableString(emojiSupportText)
        } else {
            emojiSupportText
        }

    if (style.A() == in8.b.d()) {
        // span without any visual effect over the whole text
        spannableString.u(noOpStyle, 0, base.length)
    }

    // The r call runs only when isEmojiEnabled is true and style.t() is null; otherwise q gets
    // style.t() or the rt4 fallback as listener.
    if (isEmojiEnabled(style) && style.t() == null) {
        spannableString.r(
            style.s(),
            fontScale,
            density
        )
    } else {
        val linkInteractionListener = style.t()
            ?: rt4.c_3.a()
        spannableString.q(
            style.s(),
            fontScale,
            density,
            linkInteractionListener
        )
    }

    spannableString.y(
        style.D(),
        fontScale,
        density
    )

    spannableString.w(
        style,
        colorSpans,
        density,
        onNestedSpannedText
    )

    zh6.b(
        spannableString,
        brandSpans,
        density
    )

    return spannableString
}

fun isEmojiEnabled(textStyle: nr8): Boolean {
    // A null anywhere along w(), a() or c() counts as false.
    return textStyle.w()?.a()?.c() == true
}
