package unnamed;

/**
 * Returns a fixed fully qualified name; renaming that class will not update this string.
 */
public abstract class PointSystemViewModelName {
   public static String getClassName() {
      return "mm.cws.telenor.app.point_system.PointSystemViewModel";
   }
}
