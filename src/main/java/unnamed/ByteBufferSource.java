/*
 * Exposes a ByteBuffer as a Source that hands its bytes to a BufferSink in reads bounded by
 * byteCount. close does nothing and there is no timeout.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class ByteBufferSource {
    public static final Source asSource(ByteBuffer buffer) {
        return new Source() {
            private final ByteBuffer data;
            private final int size;

            {
                // slice() shares the content but has its own position and limit, starting at the
                // caller's current position, so reads leave the original buffer's position alone.
                this.data = buffer.slice();
                this.size = this.data.capacity();
            }

            @Override
            public void close() {
            }

            @Override
            public long read(BufferSink sink, long byteCount) {
                // Returns -1 once the slice's position reaches its capacity.
                if (this.data.position() == this.size) {
                    return -1L;
                } else {
                    int lim = kotlin.ranges.c.h((int) (this.data.position() + byteCount), this.size);
                    ((Buffer) this.data).limit(lim);
                    return sink.write(this.data);
                }
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }
        };
    }
}
