/*
 * Image decoder for URIs with the android.resource scheme. handles accepts a source by its scheme
 * alone, and decode loads the drawable through the given UriLoader and converts it with
 * DrawableConverter, using the bitmap pool.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class AndroidResourceLoader implements ResourceDecoder {
   private final UriLoader loader;
   private final BitmapPool bitmapPool;

   public AndroidResourceLoader(UriLoader loader, BitmapPool bitmapPool) {
      this.loader = loader;
      this.bitmapPool = bitmapPool;
   }

   @Override
   public boolean handles(Object source, LoadOptions options) {
      // The source must be a Uri; any other type throws ClassCastException.
      return this.isResourceUri((Uri)source, options);
   }

   @Override
   public ResourceHandle decode(Object source, int width, int height, LoadOptions options) {
      return this.loadDrawable((Uri)source, width, height, options);
   }

   public ResourceHandle loadDrawable(Uri uri, int width, int height, LoadOptions options) {
      ResourceHandle resourceHandle = this.loader.load(uri, width, height, options);
      // A null result from the loader is passed on as null instead of being converted.
      if (resourceHandle == null) {
         return null;
      } else {
         Drawable drawable = (Drawable)resourceHandle.get();
         return DrawableConverter.convert(this.bitmapPool, drawable, width, height);
      }
   }

   public boolean isResourceUri(Uri source, LoadOptions options) {
      String scheme = source.getScheme();
      // Only the scheme is compared, so options play no part in the decision.
      return "android.resource".equals(scheme);
   }
}
