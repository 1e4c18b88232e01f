/*
 * Builds the associate history screen in Compose. The page composable reads income from the view
 * model's LiveData and history from its flow, then passes the loaded history's tabbed data and the
 * income to the stateless screen composable. That screen puts an optional income card above either
 * a no-data view or tabbed lists. Each item in those lists is a card with its title and
 * description on the left and its earning figures on the right.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.associate.data.AssociateViewModel
import mm.cws.telenor.app.associate.data.model.responseModel.AssociateHistoryV2ListItem
import mm.cws.telenor.app.associate.data.model.responseModel.IncomeResponseModel
import mm.cws.telenor.app.composeCommon.AppBar
import mm.cws.telenor.app.composeCommon.CommonState
import mm.cws.telenor.app.composeCommon.NoListData
import mm.cws.telenor.app.composeCommon.TabbedData
import mm.cws.telenor.app.composeCommon.TabbedUiComposable
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfRegularFont500WeightTextStyle
import mm.cws.telenor.app.composeCommon.toComposable

@Composable
fun AssociateHistoryPageComposable(
  viewModel: AssociateViewModel,
  onBack: () -> Unit = NoOpPageAction,
) {
  // observeAsState has no initial value here, so income stays null until the LiveData emits, and
  // the income card is left out until then.
  val income by viewModel.getIncome().observeAsState()
  // remember keeps the flow from the first composition, so recompositions don't call
  // getIncomeHistory again and restart collection.
  val incomeData = remember { viewModel.getIncomeHistory() }
  // Until the flow emits, the state reads as CommonState.Idle.
  val historyState by incomeData.collectAsState(initial = CommonState.Idle)

  historyState.toComposable {
    // The lambda's value may be null; then null history reaches the screen, which shows the
    // no-data view.
    AssociateHistoryComposable(it?.history,income,onBack)
  }
}

@Composable
fun AssociateHistoryComposable(
  tabbedData: TabbedData<AssociateHistoryV2ListItem>?,
  incomeResponse: IncomeResponseModel?,
  onBack: () -> Unit = NoOpAction,
  modifier: Modifier = Modifier,
) {
  Scaffold(
    modifier = modifier,
    topBar = {
      AppBar(title = stringResource(R.string.history), onBackClick = onBack)
    }
  ) { innerPadding ->
    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(innerPadding)
    ) {
      incomeResponse?.let { income ->
        ReusableIncome(
          incomeSection = income,
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
        )
      }

      // A missing or empty tab set shows the no-data view instead of empty tabs.
      if (tabbedData == null || tabbedData.isEmpty()) {
        NoListData()
      } else {
        // Each tab's items are drawn with HistoryItemComposable, and a tab selection is passed to
        // TabSelectionTracker.
        TabbedUiComposable(
          tabbedData = tabbedData,
          itemRenderer = { HistoryItemComposable(it) },
          onSelected = TabSelectionTracker,
          modifier = Modifier
            .padding(16.dp)
        )
      }
    }
  }
}

@Composable
fun HistoryItemComposable(listItem: AssociateHistoryV2ListItem) {
  Card(
    modifier = Modifier
      .fillMaxWidth()
      .padding(bottom = 16.dp),
    shape = MaterialTheme.shapes.medium,
    backgroundColor = Color(0xFFF3F6F5),
    elevation = 1.dp
  ) {
    Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
      // weight(1f) gives this column all the width the earnings column leaves, so long titles wrap
      // instead of pushing the figures out of the card.
      Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The title row, with its type icon, appears only when the item has a title.
        listItem.title?.let { title ->
          val iconId = listItem.type.iconId()
          // Keyed by icon so the row keeps its identity per item type
          key(iconId) {
            InfoRow(
              icon = iconId,
              text = title,
              textStyle = atomVisCfBoldTextStyle.copy(
                color = colorResource(R.color.deep_blue)
              ),
              2,
            )
          }
        }
        // The description row is drawn without an icon.
        listItem.desc?.let {
          InfoRow(null, it)
        }
      }

      Column(
        modifier = Modifier.padding(start = 16.dp),
        horizontalAlignment = Alignment.End
      ) {
        // A null earning or earning type renders as empty text, so the right column keeps its
        // layout.
        Text(
          text = listItem.earning ?: "",
          fontSize = 16.sp,
          style = atomVisCfBoldTextStyle.copy(color = colorResource(R.color.colorSocialBlue))
        )
        Text(
          text = listItem.earningType ?: "",
          fontSize = 13.sp,
          textAlign = TextAlign.End,
          style = atomVisCfRegularFont500WeightTextStyle.copy(color = colorResource(R.color.colorSocialBlue))
        )
      }
    }
  }
}
