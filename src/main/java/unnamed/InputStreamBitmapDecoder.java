/*
 * Decodes an InputStream into a resource. The whole stream is first read into a ByteBuffer, which
 * becomes an ImageDecoder source. That source is decoded by a single ImageDecoderCore kept for the
 * life of this decoder.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link DataDecoder} that buffers an {@link InputStream} and decodes it
 * through {@link ImageDecoderCore}.
 */
public final class InputStreamBitmapDecoder implements DataDecoder {
    private final ImageDecoderCore decoderCore = new ImageDecoderCore();

    @Override
    public boolean handles(Object source, RequestOptions2 options) {
        // The source must be an InputStream, or this cast throws ClassCastException.
        return canDecode((InputStream) source, options);
    }

    @Override
    public ResourceHandle decode(Object source, int width, int height, RequestOptions2 options) throws IOException {
        return decodeStream((InputStream) source, width, height, options);
    }

    public ResourceHandle decodeStream(InputStream source, int width, int height, RequestOptions2 options) throws IOException {
        // The stream is read into a buffer before decoding starts. The width, height and options
        // pass unchanged to the core decoder.
        ImageDecoder.Source resolvedSource = ImageDecoder.createSource(StreamBuffers.toByteBuffer(source));
        return decoderCore.decodeSource(resolvedSource, width, height, options);
    }

    public boolean canDecode(InputStream source, RequestOptions2 options) {
        // Every stream is accepted regardless of options, so decoding errors only surface in
        // decode.
        return true;
    }
}
