/*
 * Pairs a transformed text with its offset mapping and gives the pair value semantics, with
 * equality and hashing both built from the text and the mapping.
 */
package unnamed

/**
 * A transformed text and its offset mapping.
 */
class TransformedText(val text: AnnotatedText, val offsetMapping: IntTransform) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransformedText) return false
        if (text != other.text) return false
        if (offsetMapping != other.offsetMapping) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Hashing uses the same two fields as equals, so equal instances hash alike.
        result = 31 * result + offsetMapping.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransformedText(text=$text, offsetMapping=$offsetMapping)"
    }
}
