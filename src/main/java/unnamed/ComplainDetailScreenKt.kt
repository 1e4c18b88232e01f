/*
 * Shows the details of one complaint. ComplainDetailScreen asks the view model to load the
 * complaint for the given id and collects the resulting state while the lifecycle is at least
 * started. It passes the loading flag, message and data to LoadingContent. When data is present,
 * ComplainDetailContent draws a card of labelled rows separated by dividers; when it is null,
 * ErrorScreen is shown instead. NcDetailRow and NcDivider are the reusable row and divider pieces,
 * and each is also exposed as a preview.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.composeCommon.ErrorScreen
import mm.cws.telenor.app.composeCommon.LoadingContent
import mm.cws.telenor.app.composeCommon.color_pale_bright_slate
import mm.cws.telenor.app.networkComplain.viewModel.NcComplaintDetailViewModel

@Composable
private fun ComplainDetailContent(
    name: String?,
    msisdn: String,
    type: String,
    desc: String,
    dateTime: String,
    status: String
){
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        backgroundColor = color_pale_bright_slate
    ){
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp))
        {
            // The name row and its divider appear only when name is non-null; every other field
            // always gets a row.
            name?.let {
                NcDetailRow(title = "Name", value = it)
                NcDivider()
            }
            // The msisdn value is what appears under the Complaint Number label.
            NcDetailRow(title = "Complaint Number", value = msisdn)
            NcDivider()
            NcDetailRow(title = "Complaint Type", value = type)
            NcDivider()
            NcDetailRow(title = "Issue Description", value = desc)
            NcDivider()
            NcDetailRow(title = "Incident Date & Time", value = dateTime)
            NcDivider()
            NcDetailRow(title = "Status", value = status)

        }

    }

}

@Composable
fun ComplainDetailScreen(
    complaintId: String?,
    viewModel: NcComplaintDetailViewModel = hiltViewModel()
) {
    // Keying remember on complaintId makes loadComplaint run again only when the id changes;
    // without it, each recomposition would request a fresh flow.
    val state by remember(complaintId) { viewModel.loadComplaint(complaintId) }.collectAsStateWithLifecycle()

    val showLoading = state.isLoading
    val loadingEvent = state.message

    // Shows the event dialog and the progress indicator around the content
    LoadingContent(showLoading, loadingEvent, state.data) { complain ->
        complain?.let {
            ComplainDetailContent(
                name = it.name,
                msisdn = it.msisdn,
                type = it.complainType,
                desc = it.description,
                dateTime = it.incidentDate,
                status = it.status
            )
        } ?:run {
            // When LoadingContent hands over null data, the generic error screen is drawn in place
            // of the card.
            ErrorScreen()
        }
    }

}

@Composable
@Preview(showBackground = true)
internal fun NcDivider(modifier: Modifier = Modifier){
    Divider(
        modifier = modifier.padding(vertical = 8.dp)
    )
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
internal fun NcDetailRow(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    labelStyle: TextStyle = MaterialTheme.typography.bodyLarge,
) {
    // Title and value each take weight 1f, so they split the width left after the spacer equally;
    // with the default modifier, a 300dp row leaves 284dp, so each text gets 142dp.
    Row(modifier = modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(
            text = title,
            modifier = modifier.weight(1f),
            style = labelStyle,
        )

        // The Spacer has no size of its own, so its horizontal padding alone makes the 16dp gap
        // between label and value.
        Spacer(modifier = modifier.padding(horizontal = 8.dp))

        Text(
            text = value,
            modifier = modifier.weight(1f),
            style = labelStyle,
        )
    }

}
