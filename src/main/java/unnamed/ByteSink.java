/*
 * Destination for bytes taken from a BufferSink, with flush, close and a Timeout; flush and close
 * declare no checked exceptions.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {
    void write(BufferSink source, long byteCount);

    @Override
    void flush();

    Timeout timeout();

    @Override
    void close();
}
