/*
 * Navigation helpers. An implementer supplies a NavController, and the default methods forward
 * destination ids, arguments, options, extras or NavDirections to it. The companion extensions let
 * any fragment navigate through the controller found from that fragment instead.
 */
package mm.cws.telenor.app

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

interface AppNavigator {
    val navController: NavController

    fun navigateTo(
        id: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        navigatorExtras: Navigator.Extras? = null
    ) {
        navController.navigate(id, args, navOptions, navigatorExtras)
    }

    fun navigateTo(directions: NavDirections, navOptions: NavOptions? = null) {
        navController.navigate(directions, navOptions)
    }

    /**
     * This performs navigateUp rather than only checking, and returns whether a destination was
     * popped.
     */
    fun canNavigateUp() = navController.navigateUp()
    /** Navigation from a fragment of a graph (the associate screens' helpers). */
    companion object {
        // findNavController throws IllegalStateException when the fragment is not inside a
        // NavHost.
        fun Fragment.navigateWithOptions(id: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
            findNavController().navigate(id, args, navOptions)
        }

        fun Fragment.navigateWithDirections(directions: NavDirections) {
            findNavController().navigate(directions)
        }
    }
}
