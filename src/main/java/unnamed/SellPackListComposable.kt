/*
 * Renders a screen of sell packs: each pack becomes a card showing its title, validity, price and
 * commission, with a Sell button. SellPackListComposable chooses between a scaffolded list and an
 * empty-state view, passing the data to TabbedUiComposable with SellPackListItem as the per-item
 * renderer. Clicks flow back to the caller through callbacks: the card's button reports its pack
 * through onPackClick, and the app bar reports back presses through onBackClick. No state is held
 * here, so every value is derived afresh from the given data on each composition.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.associate.data.model.responseModel.AssociateSellPack
import mm.cws.telenor.app.composeCommon.AppBar
import mm.cws.telenor.app.composeCommon.NoListData
import mm.cws.telenor.app.composeCommon.TabbedData
import mm.cws.telenor.app.composeCommon.TabbedUiComposable
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfMediumTextStyle

/**
 * Top-level screen; a null data argument is treated the same as empty data.
 */
@Composable
fun SellPackListComposable(
    data: TabbedData<AssociateSellPack>?,
    onBackClick: () -> Unit = {},
    onPackClick: (AssociateSellPack) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // When data is null or empty, NoListData is shown without the Scaffold, so there is no app bar
    // and no back action in that state.
    if (data != null && !data.isEmpty()) {
        Scaffold(
            modifier = modifier,
            topBar = {
                AppBar(
                    title = stringResource(R.string.sell_packs),
                    onBackClick = onBackClick
                )
            },
        ) {
            if (!data.isEmpty()) {
                // The Scaffold's inner padding is applied first so the list clears the top bar,
                // then 16dp of spacing is added on every side.
                TabbedUiComposable<AssociateSellPack>(
                    tabbedData = data,
                    itemRenderer = { pack ->
                        SellPackListItem(packData = pack, onClick = onPackClick)
                    },
                    modifier = Modifier
                        .padding(it)
                        .padding(16.dp),
                )
            } else {
                NoListData()
            }
        }
    } else {
        NoListData()
    }
}

/**
 * One pack card; each text field falls back to an empty string so a missing value leaves its slot
 * blank instead of dropping it.
 */
@Composable
fun SellPackListItem(packData: AssociateSellPack, onClick: (AssociateSellPack) -> Unit = {}) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        shape = MaterialTheme.shapes.medium,
        backgroundColor = Color(0xFFF3F6F5),
        elevation = 1.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            // Null amount yields an empty string, which later also hides the commission row; a
            // null amountUnit still leaves the trailing space after the number.
            val amount = packData.amount?.let {
                it.toDouble().formatNumber() + " " + (packData.amountUnit ?: "")
            } ?: ""
            val title = packData.title
            // Commission text is built only when earning is present, for example the formatted
            // number followed by earningType and the word Commission.
            val earning = packData.earning?.let {
                "${it.toDouble().formatNumber()} ${packData.earningType} Commission"
            } ?: ""
            val validity = packData.validityText ?: ""

            // The title row and its 16dp spacer appear only for a non-null title, so without one
            // the validity and price row becomes the card's first line.
            title?.let {
                InfoRow(
                    icon = getPackIconResource(packData.type),
                    text = it,
                    textStyle = atomVisCfBoldTextStyle.copy(color = colorResource(R.color.deep_blue)),
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Equal weights split the row in half between validity and price.
            Row {
                InfoRow(
                    icon = R.drawable.ic_pack_validity,
                    text = validity,
                    modifier = Modifier.weight(1f),
                )
                InfoRow(
                    icon = R.drawable.ic_pack_price,
                    text = amount,
                    modifier = Modifier.weight(1f),
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The commission row is shown only when the pack has an amount
                if (amount.isNotEmpty()) {
                    InfoRow(
                        icon = R.drawable.ic_pack_price,
                        text = earning,
                        modifier = Modifier
                            .weight(2f)
                            .padding(top = 16.dp, end = 8.dp),
                    )
                } else {
                    // An empty weighted Box keeps the 2f slot filled, so the Sell button stays at
                    // the right edge even when no commission is shown.
                    Box(modifier = Modifier.weight(2f)) {}
                }
                // The whole pack is passed to onClick, which is a no-op by default.
                Button(
                    onClick = { onClick(packData) },
                    modifier = Modifier,
                    colors = ButtonDefaults.outlinedButtonColors(backgroundColor = colorResource(R.color.deep_blue)),
                    contentPadding = PaddingValues(16.dp, 4.dp)
                ) {
                    Text(text = "Sell")
                }
            }
        }
    }
}
