package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Compatibility helper for checking Manifest.permission runtime permissions of other processes.
 */
public abstract class PermissionChecker {

  /**
   * Checks whether a given package in a UID and PID has a given permission
   * and whether the app op that corresponds to this permission is allowed.
   *
   * @param context The context to use.
   * @param permission The permission to check.
   * @param pid The process id for which to check.
   * @param uid The uid for which to check.
   * @param packageName The package name for which to check. If null the
   *     package name will be inferred from the package manager.
   * @return {@link PackageManager#PERMISSION_GRANTED} if the permission has been granted,
   *     {@link PackageManager#PERMISSION_DENIED} if it has been denied, or -2 if the
   *     corresponding app op is not allowed.
   */
  public static int checkPermission(Context context, String permission,
                                    int pid, int uid, String packageName) {
    // A denied platform permission returns at once, without consulting app ops.
    if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
      return PackageManager.PERMISSION_DENIED;
    }
    String op = PermissionStore.toOpName(permission);
    if (op == null) {
      // A permission with no matching app op is granted on the permission check alone.
      return PackageManager.PERMISSION_GRANTED;
    }
    if (packageName == null) {
      String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
      // A uid that owns no packages is treated as denied.
      if (packageNames == null || packageNames.length <= 0) {
        return PackageManager.PERMISSION_DENIED;
      }
      // When several packages share the uid, only the first one is checked.
      packageName = packageNames[0];
    }

    // The caller's own uid and package take the checkOp path with the uid. Any other package uses
    // checkOpNoThrow.
    if (android.os.Process.myUid() == uid
            && ObjectsCompat.equals(context.getPackageName(), packageName)) {
      if (PermissionStore.checkOp(context, uid, op, packageName)
              != AppOpsManager.MODE_ALLOWED) {
        // Denied by the app op.
        return -2;
      }
    } else {
      if (PermissionStore.checkOpNoThrow(context, op, packageName)
              != AppOpsManager.MODE_ALLOWED) {
        // Denied by the app op.
        return -2;
      }
    }

    return PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Checks a permission for the current process and package.
   */
  public static int checkSelfPermission(Context context, String permission) {
    return checkPermission(context, permission,
            android.os.Process.myPid(), android.os.Process.myUid(), context.getPackageName());
  }

}
