/*
 * Turns a binary application information section into Metadata holding AppInfoTable entries, each
 * pairing an application control code with a URL. decode returns null unless the first byte is
 * 0x74, then hands the data to parseAit, which skips the header and a common descriptor block,
 * then scans each application's descriptor loop for a URL base and a URL extension.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses application information tables into {@link AppInfoTable} entries.
 */
public final class AppInfoTableParser extends TableParser {

  @Override
  protected Metadata decode(SampleInputBuffer inputBuffer, ByteBuffer buffer) {
    if (buffer.get() != 0x74) {
      return null;
    }
    // The bit reader wraps the backing array from index 0 up to the buffer's limit, regardless of
    // the position that get() advanced.
    ParsableBitArray data = new ParsableBitArray(buffer.array(), buffer.limit());
    return parseAit(data);
  }

  private static Metadata parseAit(ParsableBitArray data) {
    // Skipping 12 bits leaves the 12-bit section length at bits 12 to 23, so the reader sits at
    // byte 3 when the limit below is computed from it.
    data.skipBits(12);
    int sectionLength = data.readBits(12);
    // The last 4 bytes of the section are not parsed.
    int limit = data.getBytePosition() + sectionLength - 4;
    // 44 fixed bits move the reader to bit 68, so the 12-bit common descriptor length ends
    // byte-aligned at byte 10 before that many bytes are skipped.
    data.skipBits(44);
    data.skipBytes(data.readBits(12));
    data.skipBits(16);
    List<AppInfoTable> table = new ArrayList<>();
    while (data.getBytePosition() < limit) {
      String urlBase = null;
      data.skipBits(48);
      int applicationControlCode = data.readBits(8);
      data.skipBits(4);
      int descriptorsLoopLength = data.readBits(12);
      // End offsets are absolute byte positions; setPosition after each descriptor and after the
      // loop jumps there however much a case consumed, so unknown tags are passed over.
      int position = data.getBytePosition() + descriptorsLoopLength;
      String urlExtension = null;
      while (data.getBytePosition() < position) {
        int descriptorTag = data.readBits(8);
        int descriptorLength = data.readBits(8);
        int descriptorEnd = data.getBytePosition() + descriptorLength;
        switch (descriptorTag) {
          case 0x02:
            int protocolId = data.readBits(16);
            data.skipBits(8);
            switch (protocolId) {
              case 0x03:
                // Each entry is a URL followed by extensions that are skipped.
                while (data.getBytePosition() < descriptorEnd) {
                  String url = data.readBytesAsString(data.readBits(8), TextCodecs.DEFAULT_CHARSET);
                  int urlExtensionCount = data.readBits(8);
                  for (int i = 0; i < urlExtensionCount; i++) {
                    int n = data.readBits(8);
                    data.skipBytes(n);
                  }
                  // Each URL overwrites urlBase, so with several entries the last one is kept.
                  urlBase = url;
                }
                break;
              default:
                break;
            }
            break;
          case 0x15:
            urlExtension = data.readBytesAsString(descriptorLength, TextCodecs.DEFAULT_CHARSET);
            break;
          default:
            break;
        }
        data.setPosition(descriptorEnd * 8);
      }
      data.setPosition(position * 8);
      // An application is recorded only when both parts were found; a base of "x/" and an
      // extension of "y" give "x/y".
      if (urlBase != null && urlExtension != null) {
        table.add(new AppInfoTable(applicationControlCode, urlBase + urlExtension));
      }
    }
    // With no complete application the result is null rather than an empty Metadata.
    return table.isEmpty() ? null : new Metadata(table);
  }
}
