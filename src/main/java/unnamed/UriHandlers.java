/*
 * ExtractorSource whose Uri-aware method delegates to ExtractorSourceDefaults and whose
 * no-argument method returns ContainerExtractor's extractors.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class UriHandlers implements ExtractorSource {

    @Override
    public StreamExtractor[] createExtractors(Uri uri, Map map) {
        return ExtractorSourceDefaults.createExtractors(this, uri, map);
    }

    @Override
    public final StreamExtractor[] createExtractors() {
        return ContainerExtractor.createExtractors();
    }
}
