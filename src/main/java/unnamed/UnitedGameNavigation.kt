/*
 * Builds the game's navigation graph, which starts at the landing route. Each route type maps to
 * either a full-screen destination or a dialog, and all of them share one NavHostController.
 * Screens receive either the controller or its navigate method as a callback, so any route they
 * emit is pushed onto the same back stack. Dialog routes render in a window over the destination
 * beneath them, and that destination stays on the stack until the dialog is popped.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import kotlin.reflect.typeOf
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedGameHistory
import mm.cws.telenor.app.game.united.UnitedGameHowToPlay
import mm.cws.telenor.app.game.united.UnitedGameLanding
import mm.cws.telenor.app.game.united.UnitedGameLevel
import mm.cws.telenor.app.game.united.UnitedGameName
import mm.cws.telenor.app.game.united.UnitedGameNameChangeWarning
import mm.cws.telenor.app.game.united.UnitedGamePackPurchase
import mm.cws.telenor.app.game.united.UnitedGameProfile
import mm.cws.telenor.app.game.united.UnitedGameSettings
import mm.cws.telenor.app.game.united.UnitedGameShop
import mm.cws.telenor.app.game.united.UnitedGameShopPurchasePopup
import mm.cws.telenor.app.game.united.UnitedGameStarter
import mm.cws.telenor.app.game.united.UnitedGameTicketPrize
import mm.cws.telenor.app.game.united.UnitedGameTnc
import mm.cws.telenor.app.game.united.UnitedLevelUnlock
import mm.cws.telenor.app.game.united.UnitedPackPurchaseConfirm
import mm.cws.telenor.app.game.united.UnitedPopup
import mm.cws.telenor.app.game.united.data.model.ShopPurchaseUiData

/**
 * Callers can pass their own controller to drive navigation from outside. Otherwise one is
 * remembered across recompositions.
 */
@Composable
fun UnitedGameNavHost(
    modifier: Modifier = Modifier,
    navigator: NavHostController = rememberNavController(),
) {
    NavHost(
        navController = navigator,
        startDestination = UnitedGameLanding,
        modifier = modifier,
    ) {
        composable<UnitedGameLanding> { LandingScreen(onEvent = navigator::navigate) }
        // NavigateBack is also a real destination here. Wherever it is navigated to rather than
        // intercepted, as the pack purchase popup does, it pushes NavigateBackScreen with its back
        // stack entry.
        composable<NavigateBack> { NavigateBackScreen(navigator = navigator, backStackEntry = it) }

        composable<UnitedGameLevel> { LevelScreen(navigator = navigator) }
        composable<UnitedGameShop> { ShopScreen(navigator = navigator) }
        composable<UnitedGameTicketPrize> { TicketPrizeScreen(navigator = navigator) }
        // History only reaches navigation through its title click, which forwards whatever route
        // it is given to navigate.
        composable<UnitedGameHistory> { HistoryScreen(onTitleClick = { navigator.navigate(it) }) }
        // Settings is a dialog, but its content gets the same controller, so navigation from
        // inside it acts on this graph's back stack.
        dialog<UnitedGameSettings> {
            UnitedGameNavHostContent(
                navigator = navigator,
            )
        }
        composable<UnitedGameHowToPlay> { NavBackComposable(navigator = navigator) }
        composable<UnitedGameTnc> { NavigateComposable(navigator = navigator) }
        composable<UnitedGameProfile> { ProfileScreen(onNavigate = navigator::navigate) }
        // The dismiss callback and the content's NavigateBack path both end in popBackStack, so
        // either one closes this dialog.
        dialog<UnitedGamePackPurchase> {
            GameNavHostContent(
                onDismiss = PopBackStackAction(navigator),
                content = { PackPurchaseContent(navigator = navigator) },
            )
        }
        composable<UnitedGameName> { GameNameDestination(navigator = navigator, backStackEntry = it) }
        dialog<UnitedGameNameChangeWarning> {
            NameChangeWarningDestination(
                navigator = navigator,
            )
        }
        // Because level unlock is a dialog, the destination that opened it remains beneath it on
        // the stack.
        dialog<UnitedLevelUnlock> {
            LevelUnlockDestination(
                navigator = navigator,
                backStackEntry = it,
            )
        }
        composable<UnitedGameStarter> { GameStarterDestination(navigator = navigator, backStackEntry = it) }
        dialog<UnitedPackPurchaseConfirm> {
            PackPurchaseConfirmScreen(
                navigator = navigator,
            )
        }
        // The popup route carries a ShopPurchaseUiData argument, so it needs its own NavType.
        dialog<UnitedGameShopPurchasePopup>(
            typeMap = mapOf(typeOf<ShopPurchaseUiData>() to ShopPurchaseNavType.navType()),
        ) {
            ShopPurchasePopupScreen(
                navigator = navigator,
            )
        }

        dialog<UnitedPopup> {
            PopupScreen(
                navigator = navigator,
                backStackEntry = it,
            )
        }
    }
}
