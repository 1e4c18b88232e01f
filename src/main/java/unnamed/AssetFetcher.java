/*
 * Opens an app asset described by a DataModel and wraps it as a disk-sourced fetch result. fetch
 * builds a file name from the model's segments, opens that name through the context's asset
 * manager, buffers the stream into an ImageSource tied to the options' file system and tagged with
 * AssetMetadata, and picks the MIME type from the file name. The nested factory builds a fetcher
 * only for data that AssetUtils.isAssetUri accepts.
 */
package unnamed;

import java.io.InputStream;

import kotlin.collections.CollectionsKt;

public final class AssetFetcher implements Fetcher {
   private final DataModel model;
   private final ConverterContext options;

   public AssetFetcher(DataModel model, ConverterContext options) {
      super();
      this.model = model;
      this.options = options;
   }

   @Override
   public Object fetch(Continuation $completion) {
      try {
         // The segments pass through CollectionsKt.b0 with 1 and then CollectionsKt.o0 with "/" as
         // an argument; the resulting string is both the asset path that gets opened and the name
         // used for metadata and MIME lookup.
         String fileName = CollectionsKt.o0((Iterable)CollectionsKt.b0((Iterable)DataModelFactory.getSegments(this.model), 1), "/", null, null, 0, null, null, 62, null);
         InputStream inputStream = this.options.getContext().getAssets().open(fileName);
         return new FetchRequest(ImageSource.create(Okio.buffer(Okio.source(inputStream)), this.options.getFileSystem(), new AssetMetadata(fileName)), MimeTypes.Companion.getMimeType(fileName), DataSource.DISK);
      } catch (Throwable t) {
         // Any failure, including the checked IOException from opening the asset, is rethrown
         // unchanged without being declared. The outer throw is never reached because sneakyThrow
         // always throws first.
         throw sneakyThrow(t);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original Throwable is thrown as-is, with no
      // wrapping or conversion.
      throw (T) thrown;
   }

   public static final class AssetFetcherFactory implements Fetcher.Factory {
      @Override
      public Fetcher create(Object data, ConverterContext options, ImageLoader imageLoader) {
         // The unchecked cast means data that is not a DataModel fails here with
         // ClassCastException before the asset check runs.
         return newFetcher((DataModel)data, options, imageLoader);
      }

      public Fetcher newFetcher(DataModel data, ConverterContext options, ImageLoader imageLoader) {
         // Returns null when the data is not an asset URI, so this factory yields no fetcher for
         // it.
         return !AssetUtils.isAssetUri(data) ? null : new AssetFetcher(data, options);
      }
   }
}
