package mm.cws.telenor.app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController

/** Navigation from a fragment's own graph (the EPL page's way back to the dashboard). */
object NavigationHelper {
    /** Opens [resId] of [fragment]'s graph with the given arguments, options and extras. */
    @JvmStatic
    fun navigate(fragment: Fragment, resId: Int, args: Bundle?, navOptions: NavOptions?, extras: Navigator.Extras?) {
        fragment.findNavController().navigate(resId, args, navOptions, extras)
    }
}
