/*
 * Supplies one fully qualified view model class name as a fixed string.
 */
package unnamed;

public abstract class MyTuneHomeViewModelClass {
   public static String getViewModelClassName() {
      return "mm.cws.telenor.app.mytune.home.MyTuneHomeViewModel";
   }
}
