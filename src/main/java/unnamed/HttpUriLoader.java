/*
 * Model loader that accepts Uri models with an http or https scheme. It turns each accepted Uri
 * into its string form and hands it to a delegate loader for UrlModel. The nested Factory gets
 * that delegate from the registry's UrlModel-to-InputStream factory, so web Uris reuse the URL
 * loading path.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader implements ModelLoader {
   private final ModelLoader delegate;
   private static final Set SUPPORTED_SCHEMES;
   static {
      // Scheme matching is exact and case-sensitive, so "HTTP" or a relative Uri with a null
      // scheme is not handled.
      SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
   }

   public HttpUriLoader(ModelLoader delegate) {
      this.delegate = delegate;
   }

   @Override
   public boolean handles(Object model) {
      // Casts without a check, so a model that is not a Uri throws ClassCastException.
      return this.handlesUri((Uri)model);
   }

   @Override
   public ModelLoader.LoadData buildLoadData(Object model, int width, int height, RequestOptions2 options) {
      return this.buildUriLoadData((Uri)model, width, height, options);
   }

   public ModelLoader.LoadData buildUriLoadData(Uri uri, int width, int height, RequestOptions2 options) {
      return this.delegate.buildLoadData(
              new UrlModel(uri.toString()), width, height, options);
   }

   public boolean handlesUri(Uri uri) {
      return SUPPORTED_SCHEMES.contains(uri.getScheme());
   }

   public static class Factory implements ModelLoaderFactory {
      @Override
      public ModelLoader build(ModelLoaderRegistry registry) {
         ModelLoader modelLoader = registry.getLoaderFactory(UrlModel.class, InputStream.class);
         return new HttpUriLoader(modelLoader);
      }
   }
}
