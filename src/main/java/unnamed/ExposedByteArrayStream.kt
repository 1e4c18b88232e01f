package unnamed

import java.io.ByteArrayOutputStream

/**
 * Subclass of `ByteArrayOutputStream` which allows access to the internal buffer
 */
internal class ExposedByteArrayStream : ByteArrayOutputStream {

    constructor(capacity: Int) : super(capacity)

    /**
     * Returns the live backing array, not a copy. Only the first size() bytes hold written data.
     */
    fun getBuffer(): ByteArray {
        return buf
    }
}
