/*
 * Forwards layout calls to a LayoutBuilder. layout passes null as the extra fourth argument.
 * layout$default supplies an empty alignment-line map when mask bit value 4 is set, and throws
 * UnsupportedOperationException for a non-null handler.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public abstract class LayoutDefaults {
   public static LayoutResult layout(LayoutBuilder builder, int width, int height, Map alignmentLines, Function1 placementBlock) {
      return builder.layout(width, height, alignmentLines, null, placementBlock);
   }

   public static LayoutResult layout$default(LayoutBuilder builder, int width, int height, Map alignmentLines, Function1 placementBlock, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: layout");
      } else {
         if ((mask & 4) != 0) {
            alignmentLines = MapFactory.emptyMap();
         }

         return builder.layout(width, height, alignmentLines, placementBlock);
      }
   }
}
