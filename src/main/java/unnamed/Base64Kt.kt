package unnamed

/**
 * Encodes this [ByteArray] to a [String] with [android.util.Base64].
 *
 * @see [String.decodeFromString]
 */
public fun ByteArray.encodeToString(): String =
    android.util.Base64.encodeToString(this, android.util.Base64.NO_WRAP)

/**
 * Decodes this [String] to a [ByteArray] with [android.util.Base64].
 *
 * @see [ByteArray.encodeToString]
 */
public fun String.decodeFromString(): ByteArray = android.util.Base64.decode(this, android.util.Base64.NO_WRAP)
