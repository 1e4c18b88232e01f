/*
 * Wraps another DataSource and forwards open, read, close and listener calls to it. Along the way
 * it keeps a running count of bytes read, plus the uri and response headers captured at the end of
 * the last open. The byte count spans any number of opens and closes and returns to zero only
 * through resetBytesTransferred. The stored uri and headers are replaced on every open.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource$HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

// Counts bytes read and remembers the uri and headers of the last open.
public final class CountingDataSource implements DataSource {

	private final DataSource upstream;
	/**
	 * Sum of every read result other than -1; only resetBytesTransferred sets it back to zero,
	 * close leaves it alone.
	 */
	private long bytesTransferred;
	private Uri uri;
	private Map responseHeaders;

	public CountingDataSource(DataSource dataSource) {
		this.upstream = (DataSource) Assertions.checkNotNull(dataSource);
		this.uri = Uri.EMPTY;
		this.responseHeaders = Collections.emptyMap();
	}

	@Override
	public void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException {
		this.upstream.close();
	}

	public long getBytesTransferred() {
		return this.bytesTransferred;
	}

	/**
	 * These return the upstream's live values, unlike the snapshots kept by getLastOpenedUri and
	 * getLastResponseHeaders.
	 */
	@Override
	public Map getResponseHeaders() {
		return this.upstream.getResponseHeaders();
	}

	@Override
	public Uri getUri() {
		return this.upstream.getUri();
	}

	public void resetBytesTransferred() {
		this.bytesTransferred = 0L;
	}

	@Override
	public void addTransferListener(TransferListener transferListener) {
		Assertions.checkNotNull(transferListener);
		this.upstream.addTransferListener(transferListener);
	}

	public Uri getLastOpenedUri() {
		return this.uri;
	}

	@Override
	public long open(DataSpec dataSpec) throws ParserException, DataSourceException, UnsupportedEncodingException {
		// Set before opening so that, if upstream.open throws, getLastOpenedUri reports the
		// requested uri and getLastResponseHeaders an empty map.
		this.uri = dataSpec.uri;
		this.responseHeaders = Collections.emptyMap();
		long length = this.upstream.open(dataSpec);
		// After a successful open, the uri the upstream reports replaces the requested one, and a
		// null uri fails this assertion.
		this.uri = (Uri) Assertions.checkNotNull(getUri());
		this.responseHeaders = getResponseHeaders();
		return length;
	}

	public Map getLastResponseHeaders() {
		return this.responseHeaders;
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		int bytesRead = this.upstream.read(buffer, offset, length);
		// -1 marks end of input and must not be added; for example, reads returning 4096 and then
		// -1 leave the count at 4096.
		if (bytesRead != -1) {
			this.bytesTransferred += bytesRead;
		}
		return bytesRead;
	}
}
