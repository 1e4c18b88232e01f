package unnamed

import java.util.Locale

/** Amount texts of the pack cards. */
object KfUtils {
    /** The amount with thousands separators, e.g. 1500 as "1,500". */
    fun getResourceString(amount: Int): String = String.format(Locale.US, "%,d", amount)
}
