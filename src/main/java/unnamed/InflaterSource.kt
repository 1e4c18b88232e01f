/*
 * Decompresses data from a buffered source into a BufferSink using an Inflater. refill hands the
 * inflater the source's head segment as input. After each inflate, releaseConsumedBytes skips only
 * the bytes the inflater actually used, so unused input stays in the source buffer. read calls
 * readInflated again until it yields bytes. It returns -1 when the stream is finished or needs a
 * dictionary, and throws if the input runs out first.
 */
package unnamed

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater

class InflaterSource(
    private val source: ChannelAdapter,
    private val inflater: Inflater
) : Source {

    private var closed: Boolean = false
    /**
     * Counts bytes given to the inflater in the last setInput that have not yet been skipped from
     * the source.
     */
    private var pendingBytes = 0

    constructor(
        source: Source,
        inflater: Inflater
    ) : this(source.buffer(), inflater)


    private fun releaseConsumedBytes() {
        if (pendingBytes == 0) return
        val inflaterRemaining = inflater.remaining
        // Example: with 100 pending and 30 still in the inflater, 70 are skipped and 30 stay
        // pending.
        val currentPending = pendingBytes - inflaterRemaining
        pendingBytes -= currentPending
        source.skip(currentPending.toLong())
    }


    fun readInflated(
        sink: BufferSink, byteCount: Long
    ): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (byteCount == 0L) return 0

        try {
            val tail = sink.writableSegment(1)
            // The read is capped at the free space in the 8192-byte tail segment; for example, a
            // limit of 8000 and a request of 1000 give 192.
            val toRead = minOf(
                byteCount, (8192 - tail.limit).toLong()
            ).toInt()
            refill()
            val read = inflater.inflate(tail.data, tail.limit, toRead)
            releaseConsumedBytes()

            if (read > 0) {
                tail.limit += read
                sink.size = sink.size + read
                return read.toLong()
            }

            // If the tail segment is empty, return it to the pool.
            if (tail.pos == tail.limit) {
                sink.head = tail.pop()
                SegmentPool.recycle(tail)
            }
        } catch (e: DataFormatException) {
            throw IOException(e)
        }

        // If we didn't read from the inflater, we need more input.
        return 0
    }

    fun refill(): Boolean {
        if (!inflater.needsInput()) return false
        // Returns true when the source is empty, but readInflated ignores the result; read handles
        // exhaustion itself.
        if (source.exhausted()) return true
        val head = source.buffer.head!!
        pendingBytes = head.limit - head.pos
        inflater.setInput(head.data, head.pos, pendingBytes)
        return false
    }

    override fun close() {
        if (closed) return
        inflater.end()
        closed = true
        source.close()
    }

    override fun read(
        sink: BufferSink,
        byteCount: Long
    ): Long {
        while (true) {
            val result = readInflated(sink, byteCount)
            if (result > 0L) return result
            // A finished stream, or one that needs a dictionary, cannot produce more bytes, so end
            // of stream is reported.
            if (inflater.finished() || inflater.needsDictionary()) return -1L
            if (source.exhausted()) throw EOFException("source exhausted prematurely")
        }
    }


    override fun timeout(): Timeout = source.timeout()

}
