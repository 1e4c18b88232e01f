/*
 * Converts an ISO-8601 timestamp with a zone offset into a readable string in a chosen locale and
 * zone. Blank or unparseable input returns null.
 */
package unnamed

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class IsoDateFormatter(
  private val displayLocale: Locale = Locale.ENGLISH,
  private val displayZone: TimeZone = TimeZone.getDefault(),
) {
  fun formatIsoDate(isoDate: String?): String? {
    if (isoDate.isNullOrBlank()) return null
    return try {
      // SimpleDateFormat's Z pattern needs "+hhmm", so drop the colon and turn a trailing Z into +0000
      val normalizedInput = isoDate
          .replace(Regex("([+-]\\d{2}):(\\d{2})$"), "$1$2")
          .replace(Regex("Z$"), "+0000")

      // Non-lenient parsing rejects out-of-range fields, and the pattern has no fractional
      // seconds, so input containing them fails and yields null.
      val isoFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).apply {
        isLenient = false
      }

      val date: Date = isoFormat.parse(normalizedInput) ?: return null

      // The output has no year and uses 12-hour time with an AM/PM marker.
      SimpleDateFormat("MMMM dd, hh:mm a", displayLocale).apply {
        timeZone = displayZone
      }.format(date).toString()
    } catch (e: Exception) {
      null
    }
  }
}
