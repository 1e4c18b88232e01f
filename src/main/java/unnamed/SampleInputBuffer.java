package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/**
 * Decoder input buffer with an additional sample timestamp.
 */
public final class SampleInputBuffer extends DecoderInputBuffer {
  /**
   * Sample timestamp.
   */
  public long sampleTimeUs;

  public SampleInputBuffer() {
    // Normal mode allows the data buffer to be replaced by a larger non-direct ByteBuffer.
    super(BUFFER_REPLACEMENT_MODE_NORMAL);
  }
}
