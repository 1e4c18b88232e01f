/*
 * Turns an in-memory byte array into an image fetch result. The nested factory casts the incoming
 * data to byte[] and builds a fetcher. The fetcher's fetch then copies the bytes into a memory
 * buffer and returns a request marked as coming from memory.
 */
package unnamed;

public final class ByteArrayFetcher implements ImageFetcher {
   private final byte[] bytes;
   private final ConverterContext options;

   public ByteArrayFetcher(byte[] bytes, ConverterContext options) {
      this.bytes = bytes;
      this.options = options;
   }

   @Override
   public Object fetch(SuspendContinuation continuation) {
      MemoryBuffer buffer = new MemoryBuffer();
      buffer.write(this.bytes);
      return new FetchRequest(ImageSources.createSource(buffer, this.options.getStorage(), null, 4, null), null, DataOrigin.MEMORY);
   }

   public static final class Factory implements ImageFetcher.Factory {
      @Override
      public ImageFetcher newFetcher(Object data, ConverterContext options, ImageLoaderRef loader) {
         // The cast throws ClassCastException when the data object is not a byte[].
         return create((byte[]) data, options, loader);
      }

      public ImageFetcher create(byte[] data, ConverterContext options, ImageLoaderRef loader) {
         return new ByteArrayFetcher(data, options);
      }
   }
}
