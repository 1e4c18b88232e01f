package unnamed

import java.util.Calendar
import mm.cws.telenor.app.transaction_history.data.model.DetailsItem

/**
 * When the transaction was requested (requestedTime, in milliseconds since the epoch).
 */
fun DetailsItem.toCalendar(): Calendar = Calendar.getInstance().apply { timeInMillis = requestedTime ?: 0L }
