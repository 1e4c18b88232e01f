/*
 * Supplies extractor instances, delegating the URI-and-headers variant to
 * ExtractorsFactoryDefaults and the plain variant to ContainerExtractor.newExtractors.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DefaultExtractorsFactory2 implements ExtractorsFactory {

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorsFactoryDefaults.createExtractors(this, uri, responseHeaders);
  }

  @Override
  public final Extractor[] getExtractors() {
    return ContainerExtractor.newExtractors();
  }
}
