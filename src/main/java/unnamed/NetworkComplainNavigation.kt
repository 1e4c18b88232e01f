/*
 * Builds the Compose navigation graph for the network-complaint screens, with the dashboard as its
 * start destination. Each screen gets a callback that takes a route string. Most callbacks pass it
 * to navigateTo, which treats "back" and "dashboard_refresh" as commands and navigates to any
 * other route. Some destinations add popUpTo("dashboard") so the dashboard stays directly beneath
 * the next screen. buildRoute turns a base path and its path arguments into such a route string.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import mm.cws.telenor.app.composeCommon.ErrorScreen
import mm.cws.telenor.app.networkComplain.screen.TncScreen

@Composable
fun NetworkComplainNavHost(navController: NavHostController) {
    // Uses navigateTo with no extra options, so every screen callback that goes through this
    // lambda understands "back" and "dashboard_refresh".
    var navigate: (String) -> Unit = { route -> navigateTo(navController, route) }
    var route = "dashboard"


    NavHost(
        navController = navController,
        startDestination = route
    ) {
        composable(route = "error") { ErrorScreen() }
        composable(route = "dashboard") {
            DashboardScreen { navigate(it) }
        }
        composable(
            route = "tnc/{msisdn}",
            arguments = listOf(navArgument("msisdn") {
                type = NavType.StringType
                defaultValue = ""
            })
        ) {
            // This callback calls the controller directly, not through navigateTo, and pops
            // entries above the dashboard before pushing the new route.
            TncScreen(
                msisdn = it.arguments?.getString("msisdn")
            ) { navController.navigate(it) { popUpTo("dashboard") } }
        }
        composable(
            // Its own base: "tnc/{msisdn}" above would take "tnc/true" as well.
            route = "tnc_end/{route_end}",
            arguments = listOf(navArgument("route_end") {
                type = NavType.BoolType
                defaultValue = false
            })
        ) {
            TncScreen(
                isRouteEnd = it.arguments?.getBoolean("route_end")
            ) { navigate(it) }
        }
        composable(route = "tnc") {
            TncScreen { navController.navigate(it) { popUpTo("dashboard") } }
        }


        composable(
            route = "otp/{msisdn}",
            arguments = listOf(navArgument("msisdn") {
                type = NavType.StringType
                defaultValue = ""
            })
        ) {
            // The non-null assertion throws if the entry has no arguments bundle; the declared
            // default gives an empty string when the value is missing.
            OtpScreen(msisdn = it.arguments?.getString("msisdn")!!) {
                navigate(it)
            }
        }
        composable(route = "complain_status") {
            ComplainStatusListScreen {
                navigate(it)
            }
        }
        // No default value is declared, so the screen receives the id exactly as it appears in the
        // route.
        composable(
            "complain_details/{id}",
            arguments = listOf(navArgument("id") { type = NavType.StringType })
        ) { ComplainDetailScreen(it.arguments?.getString("id")) }

        // This destination and the plain "complain_network_form_1" below are separate patterns, so
        // the same form opens with or without a prefilled msisdn.
        composable(
            "complain_network_form_1/{msisdn}",
            arguments = listOf(navArgument("msisdn") { type = NavType.StringType })
        ) {
            NetworkForm1Screen(phone = it.arguments?.getString("msisdn")) { navigate(it) }
        }
        composable("complain_network_form_1") {
            NetworkForm1Screen() { navigate(it) }
        }
        composable(
            "complain_network_form_2/{msisdn}",
            arguments = listOf(navArgument("msisdn") { type = NavType.StringType })
        ) {
            NetworkForm2Screen(msisdn = it.arguments?.getString("msisdn")!!) {
                navigate(
                    it
                )
            }
        }

        composable(
            "notification_permission/{msisdn}",
            arguments = listOf(navArgument("msisdn") { type = NavType.StringType })
        ) {
            NcLocationPermissionScreen(msisdn = it.arguments?.getString("msisdn")!!) {
                // Goes through the top-level navigate, so the special routes still apply here and
                // popUpTo is used for every other route.
                navigate(navController, it) { popUpTo("dashboard") }
            }
        }
    }


}

/**
 * Lets callers outside this file add navigation options; the builder only affects ordinary routes
 * and is ignored for "back" and "dashboard_refresh".
 */
fun navigate(navController: NavHostController, route: String, builder: NavOptionsBuilder.() -> Unit) {
    navigateTo(navController, route, builder)
}


// Builds a route from the base path and the builder's additions (path segments such as a number), without the leading "/".
fun buildRoute(baseRoute: String, routeBuilder: Uri.Builder.() -> Unit): String {
    val builder = Uri.Builder()
    // appendPath encodes its value, so a slash inside baseRoute would become %2F and the route
    // would no longer match a destination.
    builder.appendPath(baseRoute)
    routeBuilder(builder)
    // Only the leading slash appendPath adds goes: "complain_network_form_1" plus the segment
    // "0979..." becomes "complain_network_form_1/0979...", the route with its msisdn argument.
    return builder.build().toString().removePrefix("/")
}


// "back" pops the back stack and "dashboard_refresh" reopens the dashboard; any other route is navigated to.
private fun navigateTo(navController: NavHostController, route: String, builder: NavOptionsBuilder.() -> Unit = {}) {
    if (route == "back") {
        navController.popBackStack()
    } else if (route == "dashboard_refresh") {
        // Pops everything above the existing dashboard and the dashboard itself, then pushes a
        // new dashboard entry so it composes afresh.
        navController.navigate("dashboard") {
            popUpTo("dashboard") { inclusive = true }
        }
    } else {
        navController.navigate(route = route, builder = builder)
    }
}
