/*
 * Builds the navigation graph for a spin game: a dashboard start screen, history and terms
 * screens, and two dialogs, one for a prize result and one for having no spins left. A single view
 * model serves all of these destinations. Its dashboard state is collected once, above the graph,
 * so every route reads the same snapshot, while its draw state is read only inside the prize
 * dialog. A spin click either calls spin or opens the no-spin dialog, and a finished spin updates
 * the count before opening the prize dialog. Every secondary screen and dialog closes by
 * navigating up.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.game.spinAndWin.SpinAndWinDestinations
import mm.cws.telenor.app.game.spinAndWin.screens.SpinAndWinViewModel

@Composable
fun SpinAndWinNavigation(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    onBackPress:()->Unit,
    model: SpinAndWinViewModel = viewModel()
) {
    // Collected outside NavHost so that any state change recomposes the routes with one shared
    // value, and collection pauses while the lifecycle is below started.
    val screenState by model.dashboardState.collectAsStateWithLifecycle()

    NavHost(navController, SpinAndWinDestinations.DashboardScreen, modifier) {
        composable<SpinAndWinDestinations.DashboardScreen> {
            SpinAndWinDashboardScreen(
                modifier=modifier,
                uiState= screenState,
                startSpin= model.spinPrizeEvent,
                onSpinClick = {
                    if((screenState.spinCount ?: 0)>0){
                        // Reached only when the count, with null read as 0, is above zero, so a
                        // count of 3 spins, while 0 or null falls through to the no-spin dialog.
                        model.spin()
                    }else{
                        navController.navigate(SpinAndWinDestinations.NoSpinPopup)
                    }
                },

                onSpinComplete={
                    model.updateSpinCount()
                    navController.navigate(SpinAndWinDestinations.SpinPrizePopup)
                },
                onBackPress = onBackPress,
                onHistory={
                    navController.navigate(SpinAndWinDestinations.HistoryScreen)
                },
                onTermsAndConditions = {
                    navController.navigate(SpinAndWinDestinations.TermsAndConditionsScreen)
                },
            )
        }

        composable<SpinAndWinDestinations.HistoryScreen> {
            // Gets the whole view model rather than a slice of state, so it works on the same
            // instance as the dashboard.
            HistoryScreenUtils.SpinAndWinHistoryScreen(
                viewModel = model,
                onBackPress={
                    navController.navigateUp()
                }
            )

        }
        composable<SpinAndWinDestinations.TermsAndConditionsScreen> {
            // Terms content comes from the already collected dashboard state rather than from a
            // separate load.
            SpinAndWinTermsAndConditionScreen(
                onBackPress={
                    navController.navigateUp()
                },
                state = screenState.terms
            )

        }
        dialog<SpinAndWinDestinations.SpinPrizePopup> {

            // While draw state is null the dialog renders nothing, but its destination stays on
            // the back stack until something navigates up.
            val drawModelState = model.drawState.collectAsStateWithLifecycle()
            val drawModel= drawModelState.value

            if(drawModel!=null){

                // Missing text fields become empty strings, so the popup always receives non-null
                // text.
                val title = drawModel.title?: ""
                val messageTop = drawModel.messageTop?: ""
                val prizeName = drawModel.prizeName?: ""
                val messageBottom = drawModel.messageBottom?: ""

                // The theme falls back to the default when the dashboard state has none.
                SpinAndWinPopup(
                    isWinning = true,
                    title=title,
                    description = messageTop,
                    theme = screenState.theme ?: Theme.DEFAULT,
                    subtitle = prizeName,
                    headline = messageBottom,
                    onConfirm = { navController.navigateUp()},
                    onDismiss = {navController.navigateUp()}
                )
            }
        }

        dialog<SpinAndWinDestinations.NoSpinPopup> {

            // Title and message become empty when popupInfo or either field is null, and the
            // button label comes from string resources.
            val title = screenState.popupInfo?.title?:""
            val message = screenState.popupInfo?.message?:""
            val buttonText = stringResource(R.string.label_okay)
            CommonMessageDialog(
                title = title,
                message = message,
                onOkClick = {
                    navController.navigateUp()
                },
                onDismissRequest ={
                    navController.navigateUp()
                },
                okButtonText=buttonText
            )

        }

    }
}
