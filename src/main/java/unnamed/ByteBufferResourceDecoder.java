/*
 * Decodes images held in a ByteBuffer by handing both the capability check and the decode to a
 * Downsampler. The interface methods forward to the public decodeBuffer and handlesBuffer, which
 * pass the buffer and the two integers on unchanged.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferResourceDecoder implements ResourceDecoder<ByteBuffer> {
    private final Downsampler downsampler;

    public ByteBufferResourceDecoder(Downsampler downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public ResourceHandle decode(ByteBuffer buffer, int i, int i2, RequestOptions2 options) throws IOException {
        return decodeBuffer(buffer, i, i2, options);
    }

    @Override
    public boolean handles(ByteBuffer buffer, RequestOptions2 options) {
        return handlesBuffer(buffer, options);
    }

    public ResourceHandle decodeBuffer(ByteBuffer buffer, int i, int i2, RequestOptions2 options) throws IOException {
        return this.downsampler.decode(buffer, i, i2, options);
    }

    public boolean handlesBuffer(ByteBuffer buffer, RequestOptions2 options) {
        // The options are ignored here, so whether a buffer is handled depends only on the
        // downsampler's answer for the buffer.
        return this.downsampler.handles(buffer);
    }
}
