/*
 * Reports whether the collection obtained from a CollectionSource has at least one element.
 */
package unnamed;

import java.util.Collection;

public abstract class Collections2 {
    public static final boolean hasElements(CollectionSource source) {
        return !((Collection) ImageRequestConfigKeys.collectionOf(source)).isEmpty();
    }
}
