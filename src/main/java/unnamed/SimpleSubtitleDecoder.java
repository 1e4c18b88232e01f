/*
 * Adapts a generic buffer-based decoder to subtitles. Subclasses implement decodeSubtitle over raw
 * bytes. decode passes each input buffer's bytes to it and stores the resulting Subtitle in the
 * output buffer, together with the input's timestamp and subsample offset. A decoding failure is
 * returned as a value rather than thrown.
 */
package unnamed;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

public abstract class SimpleSubtitleDecoder extends SimpleDecoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> implements SubtitleDecoder {
    private final String name;

    protected abstract Subtitle decodeSubtitle(byte[] data, int size, boolean reset) throws SubtitleDecoderException;

    /**
     * Playback position updates are ignored by this decoder.
     */
    @Override
    public void setPositionUs(long positionUs) {
    }

    protected SimpleSubtitleDecoder(String name) {
        // The decoder is given two input buffer slots and two output buffer slots, and input
        // buffers start at 1024 bytes.
        super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
        this.name = name;
        setInitialInputBufferSize(1024);
    }

    // Returns null on success, otherwise the decoding error.
    protected final SubtitleDecoderException decodeBuffer(SubtitleInputBuffer subtitleInputBuffer, SubtitleOutputBuffer subtitleOutputBuffer, boolean reset) {
        try {
            // Input data must be non-null and array-backed, since ByteBuffer.array throws for
            // buffers without an accessible array. Only the first limit bytes of the array are
            // handed over as the subtitle data.
            ByteBuffer byteBuffer = (ByteBuffer) Assertions.checkNotNull(subtitleInputBuffer.data);
            subtitleOutputBuffer.setContent(subtitleInputBuffer.timeUs, decodeSubtitle(byteBuffer.array(), byteBuffer.limit(), reset), subtitleInputBuffer.subsampleOffsetUs);
            subtitleOutputBuffer.clearFlag(Integer.MIN_VALUE);
            return null;
        } catch (SubtitleDecoderException e) {
            return e;
        }
    }

    @Override
    protected final SubtitleInputBuffer createInputBuffer() {
        return new SubtitleInputBuffer();
    }

    @Override
    protected final SubtitleOutputBuffer createOutputBuffer() {
        // Releasing an output buffer hands it back to this decoder through releaseOutputBuffer, so
        // it can be reused.
        return new SubtitleOutputBuffer() {
            @Override
            public void release() {
                SimpleSubtitleDecoder.this.releaseOutputBuffer(this);
            }
        };
    }

    @Override
    protected final SubtitleDecoderException createUnexpectedDecodeException(Throwable cause) {
        return new SubtitleDecoderException("Unexpected decode error", cause);
    }

    @Override
    protected SubtitleDecoderException decode(SubtitleInputBuffer subtitleInputBuffer, SubtitleOutputBuffer subtitleOutputBuffer, boolean reset) {
        return decodeBuffer(subtitleInputBuffer, subtitleOutputBuffer, reset);
    }
}
