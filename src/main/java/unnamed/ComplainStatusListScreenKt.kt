/*
 * Shows the user's network complaints as a list of cards, using data from a Hilt-provided view
 * model. ComplainStatusListScreen collects the view model's UI state with lifecycle awareness and
 * passes its list to ComplainStatusListContent. That shows ErrorScreen when the list is empty, or
 * otherwise a lazy list of ComplainStatus cards. Each card ends with ButtonRow, whose details
 * button reports a "complain_details/<identifier>" route through onNavigation. The screen also
 * keeps a remembered flag that controls the message dialog, and draws a progress indicator while
 * the state says it is loading.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.composeCommon.CenterProgress
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.composeCommon.ErrorScreen
import mm.cws.telenor.app.composeCommon.color_casual_green
import mm.cws.telenor.app.composeCommon.color_pale_bright_slate
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.color_tasty_peach
import mm.cws.telenor.app.networkComplain.data.model.NcComplain
import mm.cws.telenor.app.networkComplain.viewModel.NcComplainListViewModel

@Composable
fun ButtonRow(ticketStatus: String, modifier: Modifier = Modifier, onDetailClick: () -> Unit) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // The status colour is picked by exact string match: "Resolved" gives green, "Work in
        // Progress" gives peach, and any other text, including a different letter case, gives
        // blue.
        val bg = when (ticketStatus) {
            "Resolved" -> color_casual_green
            "Work in Progress" -> color_tasty_peach
            else -> color_social_blue
        }
        val statusColors = ButtonDefaults.outlinedButtonColors(bg, Color.White, Color.White)
        StatusButton(ticketStatus, colors = statusColors, enabled = false)
        // The positional arguments are background, content and disabled-content colours, so the
        // details button is transparent with blue text, and grey only when disabled.
        val detailsColors = ButtonDefaults.outlinedButtonColors(Color.Transparent, color_social_blue, Color.Gray)
        OutlinedButton(onDetailClick, border = null, colors = detailsColors) {
            Text(stringResource(R.string.str_see_details))
            Spacer(modifier.padding(horizontal = 4.dp))
            Icon(painterResource(R.drawable.icon_right_arrow_tv), "See Details")
        }
    }
}
@Composable
fun ComplainStatus(data: NcComplain, modifier: Modifier = Modifier, onDetailClick: () -> Unit) {
    Card(modifier.padding(vertical = 8.dp), backgroundColor = color_pale_bright_slate) {
        Column(modifier.fillMaxWidth().padding(16.dp), Arrangement.spacedBy(8.dp), Alignment.Start) {
            // A null status leaves out its Text entirely, while a null name still takes up a row
            // as empty text.
            data.status?.let { status -> Text(status) }
            Text(data.name.orEmpty())
            Text(data.complainType)
            NcDateRow("Open Date", data.openDate)
            NcDateRow("Close Date", data.closeDate)
            Divider(modifier.padding(top = 12.dp, bottom = 8.dp))
            ButtonRow(data.ticketStatus, onDetailClick = onDetailClick)
        }
    }
}
@Composable
fun NcDateRow(title: String, date: String, modifier: Modifier = Modifier) {
    Row { Text(title, modifier); Text(" : ", modifier); Text(date, modifier) }
}
@Composable
private fun ComplainStatusListContent(items: List<NcComplain>, onNavigation: (String) -> Unit) {
    // An empty list shows ErrorScreen, and so does a null list, since the screen turns null data
    // into an empty list. This also happens during loading, so the progress indicator appears
    // together with the error screen.
    if(items.isEmpty()){
        ErrorScreen()
    }
    else {
        LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
            items(items) { w ->
                ComplainStatus(w) {
                    // For example, a complaint whose identifier is 42 reports the route
                    // "complain_details/42".
                    onNavigation("complain_details/${w.identifier}")
                }
            }
        }
    }
}
@Composable
fun ComplainStatusListScreen(
    vm: NcComplainListViewModel = hiltViewModel(),
    onNavigation: (String) -> Unit
) {
    val state by vm.uiState.collectAsStateWithLifecycle()
    val message = state.message
    ComplainStatusListContent(state.data ?: emptyList(), onNavigation)
    // The flag is kept apart from the message so that dismissing the dialog hides it without
    // clearing the message in the view model.
    val dialog = remember { mutableStateOf(false) }
    // Show the dialog whenever a new message arrives
    LaunchedEffect(message) {
        // A null message resets the flag to false. Because the effect is keyed on the message,
        // emitting an equal message again does not rerun it, so a dismissed dialog stays hidden.
        dialog.value = message != null
    }
    message?.let {
        if(dialog.value){
            CommonMessageDialog(
                title = it.title,
                message = it.message,
                onDismissRequest = { dialog.value = false },
                onOkClick = { dialog.value = false }
            )
        }
    }
    // The indicator is emitted after the list and the dialog, so it comes last in this
    // composable's output.
    if (state.isLoading) CenterProgress()
}
