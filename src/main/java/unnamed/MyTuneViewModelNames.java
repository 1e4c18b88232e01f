/*
 * Returns the fully qualified MyTuneViewModel class name as a constant string.
 */
package unnamed;

public abstract class MyTuneViewModelNames {
	public static String getViewModelClassName() {
		return "mm.cws.telenor.app.mytune.MyTuneViewModel";
	}
}
