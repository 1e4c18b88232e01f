/*
 * Reads a JPEG that may carry an embedded MP4 video. sniff peeks at the start marker, an optional
 * APP0 segment and an EXIF APP1 header without consuming input. read runs a state machine that
 * walks the markers, reads each segment's length and payload, and takes the video start from the
 * first XMP APP1 segment. At marker 0xFFDA it either seeks to that offset and hands reading to an
 * Mp4Extractor over an offset-shifted input, or emits one image track and ends. init must supply
 * the output before read reaches either branch.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;

import java.io.IOException;

public final class MotionPhotoExtractor implements Extractor {

  private static final int STATE_SNIFFING_MARKERS = 0;
  private static final int STATE_READING_SEGMENT_LENGTH = 1;
  private static final int STATE_READING_SEGMENT_DATA = 2;
  private static final int STATE_SNIFFING_EMBEDDED_VIDEO = 4;
  private static final int STATE_READING_EMBEDDED_VIDEO = 5;
  private static final int STATE_FINISHED = 6;

  private final ParsableBytes scratch = new ParsableBytes(6);

  private ExtractorOutput output;
  private MotionPhotoMetadata motionPhotoMetadata;
  private Mp4Extractor mp4Extractor;

  private int state;
  private int marker;
  private int segmentLength;
  /**
   * -1 means no video offset was found; any other value is the byte position where the video
   * begins.
   */
  private long motionPhotoOffset = -1L;
  private ExtractorInput input;
  /**
   * jpegInput wraps input and is rebuilt whenever read is given a different input object.
   */
  private OffsetExtractorInput jpegInput;

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    if (readMarker(input) != 0xFFD8) {
      return false;
    }

    marker = readMarker(input);
    if (marker == 0xFFE0) {
      // Skip over the APP0 segment.
      skipSegment(input);
      marker = readMarker(input);
    }

    if (marker != 0xFFE1) {
      return false;
    }

    // Skip the length of the EXIF segment.
    input.advancePeekPosition(2);

    // Check for the "Exif" header followed by two zero bytes.
    scratch.reset(6);
    input.peekFully(scratch.getData(), 0, 6);
    return scratch.readUnsignedInt() == 0x45786966L && scratch.readUnsignedShort() == 0;
  }

  @Override
  public void init(ExtractorOutput output) {
    this.output = output;
  }

  @Override
  public void seek(long position, long timeUs) {
    // Position 0 restarts marker parsing and drops the inner extractor; other positions are
    // forwarded only while the video is being read, and are otherwise ignored.
    if (position == 0) {
      state = STATE_SNIFFING_MARKERS;
      mp4Extractor = null;
    } else if (state == STATE_READING_EMBEDDED_VIDEO) {
      Assertions.checkNotNull(mp4Extractor).seek(position, timeUs);
    }
  }

  @Override
  public void release() {
    if (mp4Extractor != null) {
      mp4Extractor.release();
    }
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    // Returns 0 to keep going, 1 after setting seekPosition to request a seek, and -1 when done.
    switch (state) {
      case STATE_SNIFFING_MARKERS:
        readMarkerState(input);
        return 0;
      case STATE_READING_SEGMENT_LENGTH:
        readSegmentLength(input);
        return 0;
      case STATE_READING_SEGMENT_DATA:
        readSegmentPayload(input);
        return 0;
      case STATE_SNIFFING_EMBEDDED_VIDEO:
        // The caller must first move to the video start; the next call then sniffs there.
        if (input.getPosition() != motionPhotoOffset) {
          seekPosition.position = motionPhotoOffset;
          return 1;
        } else {
          sniffEmbeddedVideo(input);
          return 0;
        }
      case STATE_READING_EMBEDDED_VIDEO:
        if (jpegInput == null || input != this.input) {
          this.input = input;
          jpegInput = new OffsetExtractorInput(input, motionPhotoOffset);
        }
        int result = Assertions.checkNotNull(mp4Extractor).read(jpegInput, seekPosition);
        // The inner extractor works in video-relative positions, so its seek target is shifted
        // back: offset 2000000 and target 500 give 2000500.
        if (result == 1) {
          seekPosition.position += motionPhotoOffset;
        }
        return result;
      case STATE_FINISHED:
        return -1;
      default:
        throw new IllegalStateException();
    }
  }

  private int readMarker(ExtractorInput input) throws IOException {
    scratch.reset(2);
    input.peekFully(scratch.getData(), 0, 2);
    return scratch.readUnsignedShort();
  }

  /**
   * A segment length counts its own two bytes, so a length of 16 skips 14 more.
   */
  private void skipSegment(ExtractorInput input) throws IOException {
    scratch.reset(2);
    input.peekFully(scratch.getData(), 0, 2);
    input.advancePeekPosition(scratch.readUnsignedShort() - 2);
  }

  private void readMarkerState(ExtractorInput input) throws IOException {
    scratch.reset(2);
    input.readFully(scratch.getData(), 0, 2);
    marker = scratch.readUnsignedShort();
    if (marker == 0xFFDA) {
      if (motionPhotoOffset != -1L) {
        state = STATE_SNIFFING_EMBEDDED_VIDEO;
      } else {
        finishWithoutMotionPhoto();
      }
    } else if ((marker < 0xFFD0 || marker > 0xFFD9) && marker != 0xFF01) {
      state = STATE_READING_SEGMENT_LENGTH;
    }
  }

  /**
   * Ends as a still image: an image track with no metadata entries, then an unseekable map.
   */
  private void finishWithoutMotionPhoto() {
    writeMetadata();
    Assertions.checkNotNull(output).endTracks();
    output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
    state = STATE_FINISHED;
  }

  private void readSegmentLength(ExtractorInput input) throws IOException {
    scratch.reset(2);
    input.readFully(scratch.getData(), 0, 2);
    segmentLength = scratch.readUnsignedShort() - 2;
    state = STATE_READING_SEGMENT_DATA;
  }

  private void readSegmentPayload(ExtractorInput input) throws IOException {
    if (marker == 0xFFE1) {
      // Only read the first XMP APP1 segment.
      ParsableBytes scratch = new ParsableBytes(segmentLength);
      input.readFully(scratch.getData(), 0, segmentLength);
      // The payload must open with the XMP namespace string, followed by the XMP packet; once
      // metadata is set, later APP1 payloads are read but ignored.
      if (motionPhotoMetadata == null
          && "http://ns.adobe.com/xap/1.0/".equals(scratch.readNullTerminatedString())) {
        String xmpString = scratch.readNullTerminatedString();
        if (xmpString != null) {
          motionPhotoMetadata = readMotionPhotoMetadata(xmpString, input.getLength());
          if (motionPhotoMetadata != null) {
            motionPhotoOffset = motionPhotoMetadata.videoStartPosition;
          }
        }
      }
    } else {
      input.skipFully(segmentLength);
    }
    state = STATE_SNIFFING_MARKERS;
  }

  private void sniffEmbeddedVideo(ExtractorInput input) throws IOException {
    // If the input ends right at the offset there is no video, so the file finishes as a still
    // image.
    if (!input.peekFullyAllowEnd(scratch.getData(), 0, 1, /* allowEndOfInput= */ true)) {
      finishWithoutMotionPhoto();
      return;
    }

    // The peek above moved the peek position, so it is reset before the inner extractor sniffs.
    input.resetPeekPosition();
    if (mp4Extractor == null) {
      mp4Extractor = new Mp4Extractor();
    }

    jpegInput = new OffsetExtractorInput(input, motionPhotoOffset);
    if (mp4Extractor.sniff(jpegInput)) {
      mp4Extractor.init(new MotionPhotoOutput(motionPhotoOffset, Assertions.checkNotNull(output)));
      outputMetadata();
    } else {
      finishWithoutMotionPhoto();
    }
  }

  private void outputMetadata() {
    writeMetadata(Assertions.checkNotNull(motionPhotoMetadata));
    state = STATE_READING_EMBEDDED_VIDEO;
  }

  private void writeMetadata(Metadata.Entry... metadata) {
    Assertions.checkNotNull(output)
        .track(0x400, 4)
        .format(new com.google.android.exoplayer2.y0.b().M("image/jpeg").Z(new Metadata(metadata)).G());
  }

  private static MotionPhotoMetadata readMotionPhotoMetadata(String xmpString, long inputLength)
      throws IOException {
    // Without a known input length (-1), no metadata is built and the file is treated as a still
    // image.
    if (inputLength == -1L) {
      return null;
    }
    MotionPhotoDescription photoDescription = MotionPhotoParser.parse(xmpString);
    if (photoDescription == null) {
      return null;
    }
    return photoDescription.toMetadata(inputLength);
  }
}
