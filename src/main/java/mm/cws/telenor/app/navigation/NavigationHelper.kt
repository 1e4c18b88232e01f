package mm.cws.telenor.app.navigation

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController

/** Navigation from a fragment's own graph (the EPL page's way back to the dashboard). */
object NavigationHelper {
    /** Opens [resId] of [fragment]'s graph with the given arguments, options and extras. */
    @JvmStatic
    fun navigate(fragment: Fragment, resId: Int, args: Bundle?, navOptions: NavOptions?, extras: Navigator.Extras?) {
        fragment.findNavController().navigate(resId, args, navOptions, extras)
    }

    /**
     * The graph whose id is [graphId] (its file has the id's name), read with the navigators its
     * destinations need, to tell which links it can open from [activity].
     */
    fun getNavigator(activity: Activity, graphId: Int): GraphLinks {
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(ActivityNavigator(activity))
            addNavigator(FragmentNavigator(activity, fragmentManager, 0))
            addNavigator(DialogFragmentNavigator(activity, fragmentManager))
        }
        val res = activity.resources
        val xml = res.getIdentifier(res.getResourceEntryName(graphId), "xml", res.getResourcePackageName(graphId))
        return GraphLinks(NavInflater(activity, provider).inflate(xml))
    }

    /** A graph's links: [canNavigate] tells whether one of its destinations takes a uri. */
    class GraphLinks(private val graph: NavGraph) {
        fun canNavigate(uri: Uri): Boolean = graph.hasDeepLink(uri)
    }
}
