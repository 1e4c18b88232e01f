/*
 * Supplies the immutable shared empty set from Collections.emptySet on every get call.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

final class EmptySetProvider implements SetProvider {

    @Override
    public Set get() {
        return Collections.emptySet();
    }

}
