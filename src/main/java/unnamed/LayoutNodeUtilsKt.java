/*
 * Holds one shared default Density built when the class loads, and a helper that returns a layout
 * node's owner or fails when the node has none.
 */
package unnamed;

import kotlin.KotlinNothingValueException;

import org.jetbrains.annotations.NotNull;

public abstract class LayoutNodeUtilsKt {
   private static final Density defaultDensity;

   @NotNull
   public static final Density getDefaultDensity() {
      return defaultDensity;
   }

   @NotNull
   public static final Owner requireOwner(@NotNull LayoutNode $this$requireOwner) {
      Owner owner = $this$requireOwner.getOwner();
      if (owner == null) {
         ChecksKt.fail("LayoutNode should be attached to an owner");
         // If fail returns, this throw still stops the method from returning without an owner.
         throw new KotlinNothingValueException();
      } else {
         return owner;
      }
   }

   static {
      // Built once and shared by every caller of getDefaultDensity.
      defaultDensity = DensityFactoryKt.create$default(1.0F, 0.0F, 2, (Object)null);
   }
}
