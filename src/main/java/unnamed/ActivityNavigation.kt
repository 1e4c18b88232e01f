/*
 * Adds an Activity extension that looks up the NavController for a view ID.
 */
package unnamed

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation

fun Activity.findNavController(viewId: Int): NavController =
    Navigation.findNavController(this, viewId)
