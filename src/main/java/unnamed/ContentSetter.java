/*
 * Declares one method that accepts a two-argument function as content.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ContentSetter {
  void setContent(Function2 content);
}
