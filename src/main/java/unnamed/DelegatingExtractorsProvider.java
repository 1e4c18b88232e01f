/*
 * Provides container extractors by forwarding both calls to ExtractorsProviders; the per-URI call
 * also passes this instance, the Uri and the header map.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DelegatingExtractorsProvider implements ExtractorsProvider {
    @Override
    public ContainerExtractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsProviders.createExtractors(this, uri, map);
    }

    @Override
    public final ContainerExtractor[] createDefaultExtractors() {
        return ExtractorsProviders.createDefaultExtractors();
    }
}
