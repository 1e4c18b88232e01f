/*
 * Decodes one event message from a sample's byte buffer and wraps it as Metadata; decode passes
 * the bytes up to the buffer's limit to decodeEventMessage.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EventMessageDecoder extends SimpleMetadataDecoder {
    @Override // unnamed.SimpleMetadataDecoder
    protected Metadata decode(SampleInputBuffer sampleInputBuffer, ByteBuffer byteBuffer) {
        return new Metadata(decodeEventMessage(new ParsableBytes(byteBuffer.array(), byteBuffer.limit())));
    }

    public EventMessage decodeEventMessage(ParsableBytes parsableBytes) {
        // Arguments evaluate left to right, which fixes the read order: two null-terminated
        // strings (a missing one fails checkNotNull), then two longs, then every remaining byte
        // copied as the message data.
        return new EventMessage((String) Assertions.checkNotNull(parsableBytes.readNullTerminatedString()), (String) Assertions.checkNotNull(parsableBytes.readNullTerminatedString()), parsableBytes.readLong(), parsableBytes.readLong(), Arrays.copyOfRange(parsableBytes.getData(), parsableBytes.getPosition(), parsableBytes.limit()));
    }
}
