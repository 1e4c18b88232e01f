/*
 * Writes bytes from a segmented Buffer to a java.io.OutputStream. It drains the buffer head-first
 * and returns each emptied segment to SegmentPool, while flush and close go straight to the
 * stream.
 */
package unnamed

import java.io.OutputStream

internal class OutputStreamSink(
    private val out: OutputStream,
    private val timeout: Timeout
) : ByteSink {

    override fun timeout() = timeout

    override fun write(source: Buffer, byteCount: Long) {
        checkOffsetAndCount(source.size, 0, byteCount)
        var remainingByteCount = byteCount

        while (remainingByteCount > 0) {
            // The timeout is checked before each segment write, not once per call.
            timeout.throwIfReached()
            val head = source.head!!
            // Only the head segment's readable bytes are written per pass, so 10 requested bytes
            // with 4 readable write 4 and loop.
            val toCopy = minOf(remainingByteCount, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remainingByteCount -= toCopy.toLong()
            source.size -= toCopy.toLong()

            if (head.pos == head.limit) {
                // An emptied head is unlinked before recycling, so the buffer never points at a
                // pooled segment.
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() {
        out.flush()
    }

    override fun close() {
        out.close()
    }

    override fun toString() = "sink($out)"
}
