package unnamed;

import androidx.compose.runtime.saveable.SaverScope;

/** A convertor for an object. */
public interface ValueConverter3 {

  /**
   * convertTo takes the scope as extra context, and convertFrom reverses the conversion without
   * it.
   */
  Object convertTo(SaverScope scope, Object value);

  Object convertFrom(Object value);
}
