/*
 * Two layout entry points that take a size, a value map and a block function and return a
 * LayoutResult; the second adds a listener function.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface LayoutBuilder extends LayoutScope {
   LayoutResult buildLayout(int width, int height, Map values, Function1 block);

   LayoutResult buildLayoutWithListener(int width, int height, Map values, Function1 block, Function1 listener);
}
