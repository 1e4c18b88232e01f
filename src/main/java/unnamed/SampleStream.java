/*
 * Contract for reading samples from a stream: checkError raises a pending DRM or sample-queue
 * mapping failure, readInto fills a format holder or a decoder buffer, skipTo moves to a time, and
 * isReady reports readiness.
 */
package unnamed;

import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;

public interface SampleStream {
    void checkError() throws DrmSession.DrmSessionException, SampleQueueMappingException;

    int readInto(FormatHolder format, DecoderInputBuffer outputBuffer, int readFlags);

    int skipTo(long timeUs);

    boolean isReady();
}
