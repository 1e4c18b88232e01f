/*
 * Builds the shop screen in Compose. ShopScreen collects the view model's shop state with
 * lifecycle awareness and passes it to ShopScreenContent for drawing. It also shows any alert held
 * in that state and clears it through the view model on dismiss. ShopScreenContent keeps no state
 * of its own: it draws a background, an app bar, a heading and one slider for each shop, with a
 * spinner on top while loading. Tapping an item turns it into a purchase popup, which goes up
 * through onPurchasePopup.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfRegularFont500WeightTextStyle
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedGameShopPurchasePopup
import mm.cws.telenor.app.game.united.shop.ShopViewModel

@Composable
fun ShopScreen(
    modifier: Modifier = Modifier, model: ShopViewModel = hiltViewModel(),
    onBack: (() -> Unit)? = null,
    onPurchasePopup: (UnitedGameShopPurchasePopup) -> Unit = {},
    showAppBar:Boolean = true
) {
    val shopState = model.shopState.collectAsStateWithLifecycle()
    ShopScreenContent(shopState.value, modifier, onBack, onPurchasePopup, showAppBar)
    // The alert reads the same collected state, so a new state value updates both the content and
    // the alert.
    val state = shopState.value
    UnitedGameAlert(
        alert = state.alert,
        onDismiss = model::clearAlert
    )
}

@Composable
fun ShopScreenContent(
    shopUi: ShopUiState,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    onPurchasePopup: (UnitedGameShopPurchasePopup) -> Unit = {},
    showAppBar:Boolean = true
) {
    Scaffold(content = { paddingValues ->
        Box(modifier = modifier.fillMaxSize().padding(paddingValues).screenInsetsPadding())
        {
            LandingBackground(drawable = R.drawable.united_normal_bg)
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start)
            {
                // The back control is enabled only when the caller passes an onBack handler.
                ShopAppBar(title = stringResource(R.string.tu_shop), modifier, navigateBack = NavigateBack(onBack != null), onPurchasePopup, onBack, showAppBar)
                Spacer(modifier.padding(top = 16.dp))
                Text(stringResource(R.string.tu_choose_your_favourite_customised_items),
                    modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    color = Color.Magenta,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = atomVisCfRegularFont500WeightTextStyle
                )
                Spacer(modifier.padding(top = 16.dp))
                // A null shop list draws no list, but the bar and heading still show.
                shopUi.shops?.let { shops ->
                    LazyColumn {
                        itemsIndexed(shops) { index, it ->
                            showShopSlider(shop = it) { item ->
                                onPurchasePopup.invoke(UnitedGameShopPurchasePopup(item.toPurchaseItem()))
                            }
                            // The gap goes after every item except the first; with three shops,
                            // the first has no space below it and the second and third each get 16
                            // dp.
                            if (index > 0) Spacer(modifier.padding(top = 16.dp))
                        }
                    }
                }
            }
            // Drawn last in the Box, the spinner sits centred above the list, which stays visible
            // beneath it.
            if (shopUi.isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    })
}
