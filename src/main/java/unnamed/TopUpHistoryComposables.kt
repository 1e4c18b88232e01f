/*
 * Compose pieces for the top-up history. A scrolling list shows one clickable row per record, a
 * receipt card shows a single record, and small helpers show an empty or error message. Every null
 * field is shown as a fallback value rather than failing: a missing amount reads as 0 and a
 * missing text reads as blank. Clicking a row only passes that record to the caller's callback.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.api.model.responsemodel.topupHistory.TopUpHistoryData

/** The top-up history's rows: amount, method and number, with the date and time; a tap opens one. */
@Composable
fun showTopUpHistoryList(items: List<TopUpHistoryData>, onClick: (TopUpHistoryData) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // items keys nothing here, so rows are identified by position alone.
        items(items) { item ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onClick(item) }.padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Column {
                    // A null amount is shown as "0 Ks".
                    Text("${item.amount ?: 0} Ks")
                    // listOfNotNull drops missing parts, so the separator appears only when both
                    // are present: method "Wave" and a null number give just "Wave".
                    Text(listOfNotNull(item.method, item.msisdn).joinToString(" · "))
                }
                // The list prefers listDate and falls back to date, then appends time. If all of
                // them are null the text is empty.
                Text(listOfNotNull(item.listDate ?: item.date, item.time).joinToString(" "))
            }
            Divider()
        }
    }
}

/** A top-up's receipt: its amount, then method, number, date and time, and the points it earned. */
@Composable
fun showReceiptCard(item: TopUpHistoryData?) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.top_up))
        Text("${item?.amount ?: 0} Ks")
        Divider()
        receiptRow(stringResource(R.string.payment_method), item?.method)
        receiptRow(stringResource(R.string.mobile_number), item?.msisdn)
        // The receipt uses date and ignores listDate, so its date can differ from the one shown in
        // the list row.
        receiptRow(stringResource(R.string.date), listOfNotNull(item?.date, item?.time).joinToString(" "))
        // A null points value counts as 0, and the points row is left out unless the value is
        // above zero.
        if ((item?.points ?: 0) > 0) receiptRow(stringResource(R.string.points), "${item?.points}")
    }
}

@Composable
private fun receiptRow(label: String, value: String?) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label)
        // A null value shows as a blank right-hand cell, so the label still appears.
        Text(value ?: "")
    }
}

@Composable
fun showEmptyContent() {
    // The empty state reuses the centred error layout with the "no data" string.
    showErrorContent(stringResource(R.string.no_data_found))
}

@Composable
fun showErrorContent(message: String) {
    Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        Text(message)
    }
}
