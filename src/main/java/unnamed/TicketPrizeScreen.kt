/*
 * Shows the united game's tickets and prizes from TicketPrizeViewModel's state flow. The title bar
 * goes back or navigates. When state holds a prize, the screen shows the available ticket count,
 * an optional warning and a card for each draw present, with the monthly draw before the grand
 * one. Each card's button asks the view model to add a ticket. Two flags in the state control the
 * overlays: prompt draws a progress spinner over the content, and loading shows the no-tickets
 * alert. The state's own alert is also shown and is cleared on dismiss.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontFamily
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.data.model.Prize
import mm.cws.telenor.app.game.united.ticketprize.TicketPrizeViewModel

/**
 * Tickets & Prizes (UnitedGameTicketPrize): the backend's tickets won and the monthly and grand
 * draws (tohtohunited/profile/ticket-and-prizes); a draw's button adds a ticket to it
 * (profile/add-ticket); with no ticket left the view model's flag shows the no-tickets message.
 */
@Composable
fun TicketPrizeScreen(navigator: NavHostController, model: TicketPrizeViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so
    // updates pause in the background.
    val state by model.getState().collectAsStateWithLifecycle()
    val prize = state.prize
    Box(Modifier.fillMaxSize().systemBarsPadding()) {
        // Drawn first in the Box, so it sits behind the scrolling column.
        LandingBackground()
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Until a prize arrives, the title falls back to the string resource. NavigateBack
            // pops the back stack, and any other target goes to navigate.
            UnitedTitleBar(
                title = prize?.title ?: stringResource(R.string.tickets_n_prizes),
                onClick = { if (it is NavigateBack) navigator.navigateUp() else navigator.navigate(it) },
            )
            // Without a prize, only the title bar and background are shown.
            if (prize != null) {
                // A missing ticket count shows as 0.
                Text(
                    text = stringResource(R.string.tu_you_have, (prize.availableTickets ?: 0).toString()),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = TextStyle(color = Color.White, fontFamily = atomVisCfExtraBoldFontFamily, fontWeight = FontWeight.W800, fontSize = 20.sp),
                )
                // The warning appears only when the prize carries one.
                prize.warningMessage?.let {
                    Text(
                        text = it,
                        modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 16.dp),
                        style = TextStyle(color = Color.White, fontFamily = atomVisCfMediumFontFamily, fontSize = 14.sp),
                    )
                }
                // A null draw is skipped, so zero, one or two cards appear. The button passes the
                // draw's type together with the screen-wide available ticket count.
                listOfNotNull(prize.monthly, prize.grand).forEach { item ->
                    PrizeCard(item, onAdd = { model.loadPrize(item.type, prize.availableTickets) })
                }
            }
        }
        // Declared after the column, so the spinner is drawn on top of it.
        if (state.prompt) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
    // While loading is set, the no-tickets alert stays up until dismissed, which calls
    // hideLoading.
    if (state.loading) {
        UnitedGameAlert(alert = Alert(stringResource(R.string.tu_not_have_tickets_msg)), onDismiss = { model.hideLoading() })
    }
    // Composed on every pass with whatever alert the state holds. Dismissing clears it in the view
    // model.
    UnitedGameAlert(alert = state.alert, onDismiss = { model.clearAlert() })
}

/** One draw: its title, description, the tickets in it and the add button. */
@Composable
private fun PrizeCard(prize: Prize, onAdd: () -> Unit) {
    // The first padding insets the card from the screen edges. The background is applied next, and
    // the second padding insets the text inside it.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            .background(Color.White, RoundedCornerShape(12.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = prize.title.orEmpty(),
            style = TextStyle(color = color_deep_blue, fontFamily = atomVisCfExtraBoldFontFamily, fontWeight = FontWeight.W800, fontSize = 18.sp),
        )
        Text(text = prize.description.orEmpty(), style = TextStyle(color = color_deep_blue, fontFamily = atomVisCfMediumFontFamily, fontSize = 14.sp))
        // For example, 3 available and total "10" shows "3 / 10". A missing total leaves "3 / ".
        Text(
            text = "${prize.availableTickets ?: 0} / ${prize.totalTickets.orEmpty()}",
            style = TextStyle(color = color_social_blue, fontFamily = atomVisCfExtraBoldFontFamily, fontWeight = FontWeight.W700, fontSize = 16.sp),
        )
        // Only calls onAdd. Any check on the ticket count is left to the view model.
        OutlinedButton(
            onClick = onAdd,
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = color_social_blue, contentColor = Color.White),
        ) {
            Text(text = stringResource(R.string.tu_add_your_tickets), style = TextStyle(fontFamily = atomVisCfMediumFontFamily, fontSize = 14.sp))
        }
    }
}
