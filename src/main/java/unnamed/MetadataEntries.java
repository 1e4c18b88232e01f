/*
 * Default answers for any metadata entry: no raw data, no format, and the builder is left
 * untouched.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

public abstract class MetadataEntries {
    public static byte[] getData(Metadata.Entry entry) {
        return null;
    }

    public static com.google.android.exoplayer2.y0 getFormat(Metadata.Entry entry) {
        return null;
    }

    public static void populateBuilder(Metadata.Entry entry, com.google.android.exoplayer2.c1.b builder) {
    }
}
