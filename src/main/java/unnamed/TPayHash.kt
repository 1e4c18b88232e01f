package unnamed

import java.security.MessageDigest

/** The hash that signs a T Pay gateway request: SHA-256 of the text, as lower-case hex. */
object TPayHash {
    fun hash(text: String): String? =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
