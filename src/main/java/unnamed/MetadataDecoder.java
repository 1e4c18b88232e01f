/*
 * Declares a single operation that decodes a SampleInputBuffer into an ExoPlayer Metadata object.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataDecoder {
    Metadata decode(SampleInputBuffer sampleInputBuffer);
}
