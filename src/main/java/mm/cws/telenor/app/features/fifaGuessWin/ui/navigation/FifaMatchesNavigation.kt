/*
 * Builds two levels of navigation: an outer NavHost with the tab container and full-screen detail
 * pages, and an inner NavHost inside the tab container for the Matches, Results, History and TnC
 * tabs. Tab screens push detail pages through the outer navigator, so a detail page replaces the
 * whole tab container and its bottom bar. One FifaMatchesViewModel instance goes to every screen,
 * so they all read and change the same state. FifaMatch and PredictResponse objects travel inside
 * routes as JSON through custom NavTypes, which are kept in navTypeCache keyed by class.
 */
package mm.cws.telenor.app.features.fifaGuessWin.ui.navigation

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import androidx.navigation.toRoute
import kotlinx.coroutines.flow.first
import kotlin.reflect.typeOf
import mm.cws.telenor.app.composeCommon.StatusBarColor
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.navTypeCache
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaMatch
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.PredictResponse
import mm.cws.telenor.app.features.fifaGuessWin.ui.FifaMatchesViewModel
import unnamed.FifaBottomBar
import unnamed.PredictionSuccessScreen
import unnamed.FifaMatchDetails
import unnamed.FifaMatchesScreen
import unnamed.FifaResultsScreen
import unnamed.FifaHistoryScreen
import unnamed.FifaTnCScreen
import unnamed.ResultDetailScreen

/**
 * route only picks the tab shown first. hiltViewModel is called here, outside the NavHost, so its
 * store is the enclosing owner and not a back stack entry.
 */
@Composable
fun FifaMatchesNavigation(
    navigator: NavHostController = rememberNavController(),
    model: FifaMatchesViewModel = hiltViewModel(),
    route: FifaTabRoute = FifaTabRoute.Matches,
) {
    val onBackPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Sends back to the host's dispatcher rather than popping a NavController, so it can leave the
    // feature; with no dispatcher owner it does nothing.
    val onBack: () -> Unit = { onBackPressedDispatcher?.onBackPressed() }
    StatusBarColor(color = color_deep_blue, darkIcons = false)

    NavHost(navigator, startDestination = FifaRoute.TabScreen) {
        composable<FifaRoute.TabScreen> { _ ->
            FifaTabScreen(
                model = model,
                onBack = onBack,
                navigator = navigator,
                route = route
            )
        }

        // Popping up to TabScreen without inclusive removes MatchDetail and keeps TabScreen, so
        // back from the success page returns to the tabs and not to the submitted match.
        composable<FifaRoute.MatchDetail> { backStackEntry ->
            val routeArgs: FifaRoute.MatchDetail = backStackEntry.toRoute<FifaRoute.MatchDetail>()
            FifaMatchDetails(
                matchId = routeArgs.matchId,
                viewModel = model,
                onSuccess = { response ->
                    navigator.navigate(
                        FifaRoute.PredictionSubmitSuccess(response),
                        navOptions { popUpTo(FifaRoute.TabScreen) }
                    )
                },
            )
        }

        // FifaMatch is passed as a JSON argument; its NavType is shared through the cache
        val fifaMatchNavType = navTypeCache.getOrPut(FifaMatch::class.java) {
            FifaMatchNavType(
                isNullableAllowed = true,
                clazz = FifaMatch::class.java
            )
        } as NavType<*>
        // Both the nullable and the non-null KType are mapped, so the lookup for the route's
        // property type finds this NavType whichever way ResultDetail declares fifaMatch.
        val pairs = mapOf(
            typeOf<FifaMatch>() to fifaMatchNavType,
            typeOf<FifaMatch?>() to fifaMatchNavType
        )

        composable<FifaRoute.ResultDetail>(typeMap = pairs) { backStackEntry ->
            val routeArgs: FifaRoute.ResultDetail = backStackEntry.toRoute<FifaRoute.ResultDetail>()
            ResultDetailScreen(model = model, fifaMatch = routeArgs.fifaMatch, onBack = {
                navigator.popBackStack()
            })
        }

        // This cache lookup has the same shape as the FifaMatch one, so an instance built once is
        // reused across recompositions.
        val predictResponseNavType = navTypeCache.getOrPut(PredictResponse::class.java) {
            PredictResponseNavType(
                isNullableAllowed = true,
                clazz = PredictResponse::class.java
            )
        } as NavType<*>
        val predictPairs = mapOf(
            typeOf<PredictResponse>() to predictResponseNavType,
            typeOf<PredictResponse?>() to predictResponseNavType
        )

        // Only PredictResponse needs a typeMap here; MatchDetail carries a plain matchId.
        composable<FifaRoute.PredictionSubmitSuccess>(typeMap = predictPairs) { backStackEntry ->
            val routeArgs: FifaRoute.PredictionSubmitSuccess =
                backStackEntry.toRoute<FifaRoute.PredictionSubmitSuccess>()
            PredictionSuccessScreen(response = routeArgs.response, viewModel = model)
        }

    }
}

/**
 * Tab container screen with its own NavHost for the bottom tabs Matches - Results - History - TnC
 * */
@Composable
private fun FifaTabScreen(
    model: FifaMatchesViewModel,
    onBack: () -> Unit,
    navigator: NavHostController,
    route: FifaTabRoute = FifaTabRoute.Matches
) {
    // A separate controller for the inner graph; tab switches never touch the outer back stack.
    val tabNavController = rememberNavController()

    // Observe current destination for the bottom bar
    val backStackEntryState by tabNavController.currentBackStackEntryAsState()
    val currentDestination: NavDestination? = backStackEntryState?.destination

    // Saved through rememberSaveable, so after rotation or state restore the requested tab is not
    // opened a second time.
    var bottomTab by rememberSaveable { mutableStateOf(false) }

    // Opens the requested tab once, after the tab graph has its first back stack entry
    LaunchedEffect(Unit) {
        // Matches is the start destination, so it needs no extra navigation.
        if (route != FifaTabRoute.Matches && !bottomTab) {
            // Waits until the inner NavHost has set its graph and pushed Matches, because
            // navigateToTab reads graph, which fails before a graph is set.
            tabNavController.currentBackStack.first { it.isNotEmpty() }
            bottomTab = true
            // For example, route = Results: the inner graph shows Matches first, then this call
            // moves to Results and sets the flag.
            tabNavController.navigateToTab(route)
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            FifaBottomBar(
                currentDestination = currentDestination,
                onTabClick = { tabNavController.navigateToTab(it.route) }
            )
        },
        backgroundColor = color_deep_blue
    )
    { innerPadding ->
        NavHost(
            navController = tabNavController,
            startDestination = FifaTabRoute.Matches,
            modifier = Modifier.padding(innerPadding),
        ) {
            composable<FifaTabRoute.Matches> {
                // onSubmit sends only matchId; MatchDetail reads the match through the shared view
                // model.
                FifaMatchesScreen(viewModel = model, onBack = onBack, onSubmit = { matchId ->
                    navigator.navigate(FifaRoute.MatchDetail(matchId))
                })
            }
            composable<FifaTabRoute.Results> {
                // The whole FifaMatch is serialized into the outer route, so ResultDetail needs no
                // extra lookup.
                FifaResultsScreen(viewModel = model, onBack = onBack, onMatchClick = { fifaMatch ->
                    navigator.navigate(FifaRoute.ResultDetail(fifaMatch))
                })
            }
            composable<FifaTabRoute.History> {
                FifaHistoryScreen(viewModel = model, onBack = onBack)
            }
            composable<FifaTabRoute.TnC> {
                FifaTnCScreen(viewModel = model, onBack = onBack)
            }
        }
    }
}

// Helper to navigate bottom tabs without stacking them, saving and restoring each tab's state
private fun NavHostController.navigateToTab(route: FifaTabRoute) {
    this.navigate(route) {
        // Everything above the start destination (Matches) is popped and its state saved, so the
        // back stack holds at most Matches plus one tab.
        popUpTo(graph.findStartDestination().id) {
            saveState = true
        }
        // Tapping the tab that is already on top does not add a second copy.
        launchSingleTop = true
        // Brings back the state saved when this tab was last popped, such as scroll position.
        restoreState = true
    }
}
