/*
 * Answers two installation questions for a Context: whether Google Play services reports itself
 * available, and whether either of two store package names is installed according to the
 * PackageManager.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesUtil;

public abstract class PlayStoreUtils {
	private static boolean isPackageInstalled(Context context, String packageName) {
		try {
			// Flags 0 asks only whether the package exists; NameNotFoundException means it does
			// not.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isPlayServicesAvailable(Context context) {
		try {
			// Never runs; keeps ClassNotFoundException catchable below.
			if (false) {
				throw (ClassNotFoundException) null;
			}
			String errorDialogTag = GooglePlayServicesUtil.GMS_ERROR_DIALOG;
			// Only status 0, the library's success code, counts as available; any other status
			// returns false.
			if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == 0) {
				return true;
			}
			return false;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	public static boolean isStoreInstalled(Context context) {
		// The second name is checked only when the first is absent; either one being present
		// returns true.
		if (!isPackageInstalled(context, "com.android.vending") && !isPackageInstalled(context, "com.google.market")) {
			return false;
		}
		return true;
	}
}
