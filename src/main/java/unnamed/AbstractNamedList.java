/*
 * Abstract Item2 base holding a name, a read-only item list and a selectable flag.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A named list of items.
 */
public abstract class AbstractNamedList implements Item2 {
    public final String name;
    public final List items;
    public final boolean selectable;

    protected AbstractNamedList(final String name,
                                final List items,
                                final boolean selectable) {
        this.name = name;
        // Wraps rather than copies, so later changes to the caller's list show through this view.
        this.items = Collections.unmodifiableList(items);
        this.selectable = selectable;
    }
}
