package unnamed

import java.text.NumberFormat
import java.util.Locale

/**
 * The amount with comma grouping and no decimals (half-even), e.g. 1234.5 gives "1,234", the way
 * AndroidUtils.formatNumber shows prices.
 */
fun Double.formatNumber(): String {
    val formatter = NumberFormat.getNumberInstance(Locale.ENGLISH)
    formatter.maximumFractionDigits = 0
    return formatter.format(this)
}
