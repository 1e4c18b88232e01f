/*
 * Image source metadata that pairs a DataModel with an AssetFileDescriptor; only the descriptor is
 * exposed, and the source model stays private.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

public final class FileDescriptorSource extends ImageSource.Metadata {
    private final DataModel source;
    private final AssetFileDescriptor fileDescriptor;

    public FileDescriptorSource(DataModel source, AssetFileDescriptor fileDescriptor) {
        this.source = source;
        this.fileDescriptor = fileDescriptor;
    }

    public final AssetFileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }
}
