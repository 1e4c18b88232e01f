/*
 * Supplies stream extractors: the URI-aware call defers to ExtractorProviderDefaults with this
 * provider, and the no-argument call returns BundledExtractor.createAll().
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ExtractorsFactory implements ExtractorProvider {

  @Override
  public StreamExtractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorProviderDefaults.createExtractors(this, uri, responseHeaders);
  }

  @Override
  public final StreamExtractor[] createExtractors() {
      return BundledExtractor.createAll();
  }
}
