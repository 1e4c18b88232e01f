/*
 * Reads a data source's whole response into a byte array that grows as bytes arrive, then hands
 * the bytes to a subclass through onDataReceived. load opens the source and reads in steps of up
 * to 16384 bytes until read returns -1 or the task is canceled. The source is closed in every
 * case, including when open or read throws. cancelLoad may be called from another thread; it stops
 * the loop and suppresses the callback.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class DataLoadTask extends Chunk {
    private volatile boolean canceled;
    private byte[] data;

    public DataLoadTask(DataSource dataSource, com.google.android.exoplayer2.upstream.a dataSpec, int trackType,
                        com.google.android.exoplayer2.y0 trackFormat, int trackSelectionReason,
                        Object trackSelectionData, byte[] data) {
        super(dataSource, dataSpec, trackType, trackFormat, trackSelectionReason, trackSelectionData,
                -9223372036854775807L, -9223372036854775807L);
        // A null buffer becomes an empty array, so the first ensureCapacity call grows it to 16384
        // bytes.
        this.data = data == null ? ArrayUtils.EMPTY_BYTE_ARRAY : data;
    }

    private void ensureCapacity(int limit) {
        // Keeps room for one full 16384-byte read past limit. One step is enough because limit
        // never exceeds the current length; for example, a length of 16384 with a limit of 16384
        // grows to 32768.
        if (data.length < limit + 16384) {
            data = Arrays.copyOf(data, data.length + 16384);
        }
    }

    @Override
    public final void load() throws IOException {
        try {
            this.dataSource.open(dataSpec);
            int n = 0;
            int n2 = 0;
            // n2 counts the bytes stored so far. A -1 from read ends the loop without being added.
            while (n != -1 && !canceled) {
                ensureCapacity(n2);
                n = this.dataSource.read(data, n2, 16384);
                if (n != -1) {
                    n2 += n;
                }
            }
            if (!canceled) {
                // The array may be longer than n2, so only its first n2 bytes are data.
                onDataReceived(data, n2);
            }
        } finally {
            DataSources.closeQuietly(this.dataSource);
        }
    }

    @Override
    public final void cancelLoad() {
        canceled = true;
    }

    public byte[] getData() {
        return data;
    }

    protected abstract void onDataReceived(byte[] bytes, int n);
}
