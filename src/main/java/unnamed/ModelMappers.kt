/*
 * Maps transactions between the DTO and entity shapes and formats the epoch-seconds timestamp for
 * display. The mappers cross fields: DTO status fills entity isSynced and DTO reference fills
 * entity status, and toDto reverses that pairing, so a round trip puts each value back in its
 * original DTO field.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A null timestamp becomes 0 and is also formatted from 0, so the entity never holds a null
 * timestamp.
 */
fun TransactionDto.toEntity(): TransactionEntity {
    return TransactionEntity(
        id = id,
        title = title,
        isSynced = status,
        status = reference,
        amount = amount,
        isPaid = isPaid.isTrue(),
        currency = currency,
        date = formatDate(timestamp ?: 0L),
        channel = channel,
        timestamp = timestamp ?: 0L
    )
}

// Formats a timestamp given in seconds; returns an empty string if formatting fails.
fun formatDate(timestamp: Long): String {
    return try {
        val defaultTimeZone = TimeZone.getDefault()
        val outputFormat = SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.US).apply {
            timeZone = defaultTimeZone
        }
        // SimpleDateFormat.format takes milliseconds, so seconds are scaled by 1000; for example,
        // 90 becomes 90000.
        outputFormat.format(timestamp * 1000)
    } catch (e: Exception) {
        ""
    }
}

fun TransactionEntity.toDto(): TransactionDto {
    // isPaid goes back as 1 when true and 0 when false.
    return TransactionDto(
        id = id,
        title = title,
        status = isSynced,
        amount = amount,
        reference = status,
        timestamp = timestamp,
        isPaid = if (isPaid) 1 else 0,
        channel = channel,
        currency = currency
    )
}
