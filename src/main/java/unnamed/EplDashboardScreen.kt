package unnamed

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import mm.cws.telenor.app.R
import mm.cws.telenor.app.cinema.epl.viewmodel.EplDashBoardViewModel

/**
 * The EPL page (EplDashboardFragment): its own graph of the dashboard ("dash", where the host's
 * toolbar shows) and the search ("search", where it hides). Back on the dashboard leaves the page
 * by [onBackPress]; back on the search returns to the dashboard. [viewModel] exposes no state to
 * draw (its only state stays private and is never loaded), so the pages show their bars only.
 */
@Composable
fun EplDashboardScreen(
    navController: NavHostController = rememberNavController(),
    viewModel: EplDashBoardViewModel,
    onBackPress: () -> Unit,
) {
    NavHost(navController = navController, startDestination = "dash") {
        composable("dash") {
            Scaffold(topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.epl_title)) },
                    navigationIcon = {
                        IconButton(onClick = onBackPress) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                    },
                    actions = {
                        IconButton(onClick = { navController.navigate("search") }) {
                            Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.epl_search))
                        }
                    },
                )
            }) { }
        }
        composable("search") {
            Scaffold(topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.epl_search)) },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                    },
                )
            }) { }
        }
    }
}
