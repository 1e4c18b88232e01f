/*
 * Resolves content URIs to local files for a model-loading pipeline. handles accepts a model only
 * when UriChecker.isContentUri does, and buildLoadData pairs a UriDataSource key with a fetcher
 * that queries the content resolver for the URI's DATA column and hands back a File. Both
 * interface methods cast the model to Uri, so other model types throw ClassCastException. Factory
 * builds a new loader around its stored context on every build call.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

/** Loads {@link File}s for content URIs by querying their data column. */
public final class ContentUriLoader implements ModelLoader {
  private final Context context;

  public ContentUriLoader(Context context) {
    this.context = context;
  }

  @Override
  public LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
    return buildLoadDataForUri((Uri) model, width, height, options);
  }

  @Override
  public boolean handles(Object model) {
    return handlesUri((Uri) model);
  }

  public LoadData buildLoadDataForUri(Uri uri, int width, int height, LoadOptions options) {
    return new LoadData(new UriDataSource(uri), new ContentUriFetcher(context, uri));
  }

  public boolean handlesUri(Uri uri) {
    return UriChecker.isContentUri(uri);
  }

  public static final class Factory implements ModelLoaderFactory {
    private final Context context;

    public Factory(Context context) {
      this.context = context;
    }

    @Override
    public ModelLoader build(ModelRegistry multiFactory) {
      return new ContentUriLoader(context);
    }
  }

  private static class ContentUriFetcher implements DataFetcher {
    private static final String[] DATA_COLUMN_PROJECTION = new String[] {MediaStore.Images.Media.DATA};

    private final Context context;
    private final Uri uri;

    ContentUriFetcher(Context context, Uri uri) {
      this.context = context;
      this.uri = uri;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
      // The query runs synchronously on the calling thread and reads only the first row. The
      // cursor is closed in finally even if reading fails.
      Cursor cursor =
          context.getContentResolver().query(uri, DATA_COLUMN_PROJECTION, null, null, null);
      String path = null;
      if (cursor != null) {
        try {
          if (cursor.moveToFirst()) {
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider's cursor lacks
            // the DATA column. That exception escapes loadData instead of reaching the callback.
            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
          }
        } finally {
          cursor.close();
        }
      }

      // A null cursor, no rows, or a null or empty path all end here as a FileNotFoundException.
      // The file's existence on disk is not checked.
      if (TextUtils.isEmpty(path)) {
        callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
        return;
      }
      File file = new File(path);
      callback.onDataReady(file);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class getDataClass() {
      return File.class;
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }
}
