package unnamed;

import java.util.Collections;
import java.util.List;

/** Supplies an empty list. */
public abstract class EmptyListProvider implements ListProvider {

  /** Returns an empty list. */
  public static List get() {
    // Collections.emptyList is immutable; adding to the result throws
    // UnsupportedOperationException.
    return Collections.emptyList();
  }
}
