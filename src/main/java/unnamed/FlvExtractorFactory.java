/*
 * Factory whose URI-based creation is delegated to ExtractorsFactoryUtils with itself passed in;
 * defaults come from the flv package.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class FlvExtractorFactory implements ExtractorsFactory {

   @Override
   public Extractor[] createExtractors(Uri uri, Map map) {
      return ExtractorsFactoryUtils.createExtractors(this, uri, map);
   }

   @Override
   public final Extractor[] getDefaultExtractors() {
      return com.google.android.exoplayer2.extractor.flv.b.b();
   }
}
