/*
 * Reads one page header, peeks up to eight bytes of its body, and chooses a FLAC, Vorbis or Opus
 * reader from those bytes. Later reads and seeks go to the chosen reader. Sniffing happens in
 * sniff or, if no reader has been chosen yet, on the first read call. Output setup happens once,
 * on the first read, and needs init to have been called beforehand.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

/**
 * An {@link Extractor} that sniffs the type of the bitstream and then delegates to an
 * internal {@link StreamReader} of the matching type.
 */
public class SniffingAudioExtractor implements Extractor {

  /** The sniffing {@link ExtractorsFactory} for this extractor. */
  public static final ExtractorsFactory FACTORY = SniffingAudioExtractor::getExtractors;

  private StreamReader payloadReader;
  private ExtractorOutput output;
  /**
   * Ensures the track is declared and the reader is initialized only once, however many times read
   * is called.
   */
  private boolean outputInitialized;

  /** Creates a new sniffing extractor. */
  public SniffingAudioExtractor() {}

  // Extractor implementation.

  @Override
  public void init(ExtractorOutput output) {
    this.output = output;
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    try {
      return sniffInternal(input);
    } catch (ParserException e) {
      // Only a ParserException is turned into false. An IOException from the input still
      // propagates.
      return false;
    }
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    Assertions.checkNotNull(output);
    if (payloadReader == null) {
      // If sniff already chose a reader, sniffing is skipped here. Otherwise read sniffs itself
      // and fails when no reader matches.
      if (!sniffInternal(input)) {
        throw ParserException.a("Failed to determine bitstream type", /* cause= */ null);
      }
      // The header and body were only peeked, so resetting the peek position lets the reader start
      // again from the same input position.
      input.resetPeekPosition();
    }
    if (!outputInitialized) {
      // Declares a single track with id 0 and ends the track list before handing the output to the
      // reader.
      TrackOutput trackOutput = output.track(/* id= */ 0, /* type= */ 1);
      output.endTracks();
      payloadReader.init(output, trackOutput);
      outputInitialized = true;
    }
    return payloadReader.read(input, seekPosition);
  }

  @Override
  public void seek(long position, long timeUs) {
    if (payloadReader != null) {
      // Before a reader is chosen there is no parser state to reset, so seeking does nothing.
      payloadReader.seek(position, timeUs);
    }
  }

  @Override
  public void release() {
    // Do nothing.
  }

  // Internal functions.

  private boolean sniffInternal(ExtractorInput input) throws IOException {
    PageHeader header = new PageHeader();
    // Sniffing requires a header that parses quietly and has bit 0x02 set in its type byte.
    if (!(header.populate(input, /* quiet= */ true) && (header.type & 0x02) == 0x02)) {
      return false;
    }
    // For example, a body of 30 bytes peeks 8 and a body of 5 bytes peeks 5, so a short page
    // cannot be overread.
    int bytesToPeek = Math.min(header.bodySize, 8);
    ParsableBytes scratch = new ParsableBytes(bytesToPeek);
    input.peekFully(scratch.getData(), /* offset= */ 0, bytesToPeek);
    // Each check reads the scratch buffer from its start, so the buffer is rewound before every
    // check. The first check that matches decides the reader.
    if (FlacReader.verifyBitstreamType(rewind(scratch))) {
      payloadReader = new FlacReader();
    } else if (VorbisReader.verifyBitstreamType(rewind(scratch))) {
      payloadReader = new VorbisReader();
    } else if (OpusReader.isOpusHead(rewind(scratch))) {
      payloadReader = new OpusReader();
    } else {
      return false;
    }
    return true;
  }

  private static Extractor[] getExtractors() {
    return new Extractor[] {new SniffingAudioExtractor()};
  }

  /**
   * Resets the read position to zero and returns the same buffer, so one peeked buffer can be
   * checked again by each test.
   */
  private static ParsableBytes rewind(ParsableBytes data) {
    data.setPosition(/* position= */ 0);
    return data;
  }
}
