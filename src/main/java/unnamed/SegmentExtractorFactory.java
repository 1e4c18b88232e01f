/*
 * Creates a SegmentExtractor from a media Uri, formats, time adjuster, response headers, input and
 * player id; DEFAULT holds a DefaultSegmentExtractorFactory.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface SegmentExtractorFactory {

  SegmentExtractorFactory DEFAULT = new DefaultSegmentExtractorFactory();

  SegmentExtractor createExtractor(
      Uri uri,
      com.google.android.exoplayer2.y0 format,
      List formats,
      TimeAdjuster timeAdjuster,
      Map responseHeaders,
      SniffInput input,
      PlayerIdentity playerId)
      throws IOException;
}
