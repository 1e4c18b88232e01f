package unnamed

import java.util.Locale

/** An amount with thousands separators and at most two decimals, e.g. 1500.5 -> "1,500.5". */
fun Double.toDecimalText(): String =
    String.format(Locale.US, "%,.2f", this).trimEnd('0').trimEnd('.')

/** A whole amount with thousands separators, e.g. 15000 -> "15,000". */
fun Int.toIntegerText(): String = String.format(Locale.US, "%,d", this)
