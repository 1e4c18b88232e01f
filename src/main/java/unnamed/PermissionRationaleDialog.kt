/*
 * Shows an alert saying a permission is not available, with its title, message, open-settings
 * label and cancel label taken from string resources. The positive button runs onAccept and the
 * negative button runs onDecline. The dialog is not cancelable, so back presses and outside taps
 * leave it open until one of the buttons is chosen.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog

abstract class PermissionRationaleDialog private constructor() {
  companion object {
    @JvmStatic
    fun showPermissionDialog(activity: Activity, onAccept: () -> Unit, onDecline: () -> Unit) {
      val strings = ResourceStrings(activity.applicationContext, R.string.ct_permission_not_available_title, R.string.ct_permission_not_available_message, R.string.ct_permission_not_available_open_settings_option, R.string.ct_txt_cancel)
      val builder: AlertDialog.Builder = AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert)

      builder.setTitle(strings.getTitle())
        .setCancelable(false)
        .setMessage(strings.getMessage())
        .setPositiveButton(strings.getOpenSettings()) { _, _ ->
          onAccept()
        }
        .setNegativeButton(strings.getCancel()) { _, _ ->
          onDecline()
        }
        .show()
    }
  }
}
