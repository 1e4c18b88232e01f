package unnamed

/**
 * Encodes this [ByteArray] to a [String] with [Base64.codec].
 *
 * @see [String.decodeFromString]
 */
public fun ByteArray.encodeToString(): String =
    Base64.codec.encodeToString(this)

/**
 * Decodes this [String] to a [ByteArray] with [Base64.codec].
 *
 * @see [ByteArray.encodeToString]
 */
public fun String.decodeFromString(): ByteArray = Base64.codec.decodeFromString(this)
