/*
 * Contract for a readable source: it is opened with a data spec, read through the inherited
 * DataReader methods, then closed, and it exposes the Uri and response headers of the opened
 * resource. Factory supplies new instances, such as the source that DataLoadTask opens, reads and
 * closes.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource$HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public interface DataSource extends DataReader {
    void addTransferListener(TransferListener transferListener);

    /**
     * Declares the exception types of the asset, content, file, HTTP and raw-resource sources, so
     * one signature covers each of them.
     */
    void close() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException;

    Map getResponseHeaders();

    Uri getUri();

    long open(com.google.android.exoplayer2.upstream.a dataSpec) throws ParserException, DataSourceException, UnsupportedEncodingException;

    public interface Factory  {
        DataSource createDataSource();
    }
}
