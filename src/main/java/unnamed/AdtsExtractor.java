/*
 * Detects an audio stream by its sync values and feeds raw input chunks to an AdtsReader. sniff
 * peeks past leading tag blocks and then checks frame headers. init registers the reader's track
 * and an unseekable seek map. Each read call pulls up to 16384 bytes into one reused buffer and
 * hands them to the reader, marking the packet start only once until seek clears the started flag.
 */
package unnamed;

import java.io.IOException;

public final class AdtsExtractor implements Extractor {

  public static final ExtractorsFactory FACTORY = new AdtsExtractorsFactory();

  private final AdtsReader reader;
  private final ParsableBytes buffer;
  /**
   * False until the first read after construction or seek; it makes packetStarted run once per run
   * of reads.
   */
  private boolean started;

  public AdtsExtractor() {
    reader = new AdtsReader();
    buffer = new ParsableBytes(16384);
  }

  /**
   * Returns a new array holding a single {@link AdtsExtractor}.
   */
  public static Extractor[] getExtractors() {
    return createExtractors();
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    ParsableBytes scratch = new ParsableBytes(10);
    int startPosition = 0;
    // Skip any leading ID3 tags.
    while (true) {
      input.peekFully(scratch.getData(), 0, 10);
      scratch.setPosition(0);
      if (scratch.readUnsignedInt24() != 4801587) {
        break;
      }
      // Skips the 3 marker bytes to read the tag size at offset 6; startPosition then moves past
      // the 10-byte header plus that many body bytes.
      scratch.skipBytes(3);
      int length = scratch.readSyncSafeInt();
      startPosition += 10 + length;
      input.advancePeekPosition(length);
    }
    input.resetPeekPosition();
    // Peeking restarts from the read position and jumps straight to the first byte after any tags.
    input.advancePeekPosition(startPosition);

    // Accept once four frames with a valid sync word follow each other.
    int headerPosition = startPosition;
    int validFramesCount = 0;
    while (true) {
      input.peekFully(scratch.getData(), 0, 7);
      scratch.setPosition(0);
      int syncBytes = scratch.readUnsignedShort();
      // On a mismatch the frame count drops to zero and the scan restarts one byte later, measured
      // from the read position; e.g. with startPosition 0 it gives up after 8192 misses.
      if (syncBytes != 44096 && syncBytes != 44097) {
        validFramesCount = 0;
        input.resetPeekPosition();
        headerPosition++;
        if (headerPosition - startPosition >= 8192) {
          return false;
        }
        input.advancePeekPosition(headerPosition);
      } else {
        validFramesCount++;
        if (validFramesCount >= 4) {
          return true;
        }
        int frameSize = AdtsUtil.parseFrameSize(scratch.getData(), syncBytes);
        if (frameSize == -1) {
          return false;
        }
        // The 7 header bytes are already peeked, so only the rest of the frame is skipped to reach
        // the next header.
        input.advancePeekPosition(frameSize - 7);
      }
    }
  }

  @Override
  public void init(ExtractorOutput output) {
    reader.createTracks(output, new PayloadReader.TrackIdGenerator(0, 1));
    output.endTracks();
    // The track is created and track registration ended before any data arrives.
    output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
  }

  @Override
  public void seek(long position, long timeUs) {
    started = false;
    reader.seek();
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition)
      throws IOException {
    int bytesRead = input.read(buffer.getData(), 0, 16384);
    if (bytesRead == -1) {
      return -1;
    }
    buffer.setPosition(0);
    // The buffer is reused, so the limit keeps the reader from seeing stale bytes past this chunk.
    buffer.setLimit(bytesRead);
    if (!started) {

      reader.packetStarted(0L, 4);
      started = true;
    }

    reader.consume(buffer);
    return 0;
  }

  @Override
  public void release() {
    // Do nothing.
  }

  private static Extractor[] createExtractors() {
    return new Extractor[] {new AdtsExtractor()};
  }

}
