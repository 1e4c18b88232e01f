/*
 * Reads the ID3 tags that follow one another at the input's current position, using only peeks.
 * The first tag is decoded into Metadata and any later tags are skipped. The peek position is then
 * left just past all of them. If no tag is found, the method returns null.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

import java.io.EOFException;
import java.io.IOException;

public final class Id3TagReader {
    private final ParsableByteArray headerBuffer = new ParsableByteArray(10);

    public Metadata readMetadata(ExtractorInput extractorInput, Id3Decoder.FramePredicate framePredicate) throws IOException {
        int peekedBytes = 0;
        Metadata metadata = null;
        while (true) {
            try {
                // Running out of input while peeking the 10-byte header ends the scan.
                extractorInput.peekFully(this.headerBuffer.getData(), 0, 10);
            } catch (EOFException e) {
                break;
            }
            this.headerBuffer.setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (this.headerBuffer.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the version and flag bytes so the next read is the size field.
            this.headerBuffer.skipBytes(3);
            int framesLength = this.headerBuffer.readSynchSafeInt();
            // For example, a size field of 1000 gives a 1010-byte tag, counting the header.
            int tagLength = framesLength + 10;
            if (metadata == null) {
                byte[] tagData = new byte[tagLength];
                System.arraycopy(this.headerBuffer.getData(), 0, tagData, 0, 10);
                extractorInput.peekFully(tagData, 10, framesLength);
                metadata = new Id3Decoder(framePredicate).decode(tagData, tagLength);
            } else {
                extractorInput.advancePeekPosition(framesLength);
            }
            peekedBytes += tagLength;
        }
        // A partial header peek may have moved the peek position, so it is reset and then advanced
        // by exactly the bytes of the complete tags.
        extractorInput.resetPeekPosition();
        extractorInput.advancePeekPosition(peekedBytes);
        return metadata;
    }
}
