/*
 * Represents a reference that may be absent. absent returns the instance from ValueConverter2, and
 * of wraps a non-null value, checked by Checks, in PresentValue.
 */
package unnamed;

import java.io.Serializable;

public abstract class OptionalValue implements Serializable {

  OptionalValue() {}

  public static OptionalValue absent() {
    return ValueConverter2.instance();
  }

  public static OptionalValue of(Object reference) {
    return new PresentValue(Checks.checkNotNull(reference));
  }

  public abstract boolean isPresent();

  public abstract Object get();
}
