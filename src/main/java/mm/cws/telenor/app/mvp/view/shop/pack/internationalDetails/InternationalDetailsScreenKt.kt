/*
 * Shows the pack details for one destination country as a Compose screen that draws everything
 * from an InternationalDetailsState and reports user actions as InternationalDetailsIntent values.
 * A top bar, a country selector and one body area make up the screen. The body shows the country
 * list while the selector is open, a two-column grid of packs when there are packs, and otherwise
 * an empty-state message with a retry action. Whether the selector is open is kept only in local
 * remembered state. Each pack card can also show points taken from a view model shared at activity
 * level.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.internationalDetails

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import unnamed.CountryRadio
import unnamed.NoSuchCountryContent
import unnamed.PackComponent
import unnamed.InternationalDetailsState
import unnamed.RoamingCountryItem

/**
 * Holds no screen data of its own, so a country choice or a retry only shows its result once the
 * caller passes in a new state.
 */
@Composable
internal fun InternationalDetailsContent(
    modifier: Modifier = Modifier,
    state: InternationalDetailsState,
    onAction: (InternationalDetailsIntent) -> Unit = {}
) {
    // The points view model is shared through the hosting activity, when it can hold view models.
    val activity = currentActivity()
    // When this is null, every later points lookup is skipped through the safe calls.
    val starStatusSharedVM: StarStatusSharedViewModel? =
        if (activity is ComponentActivity) viewModel<StarStatusSharedViewModel>(viewModelStoreOwner = activity) else null

    // The top bar's back button sends Dismiss and leaves any navigation to the caller.
    Scaffold(
        topBar = {
            AtomTopBar(
                title = state.title,
                onBackClick = { onAction(InternationalDetailsIntent.Dismiss) }
            )
        }
    ) { defaultPadding ->
        var expanded by remember { mutableStateOf(false) }
        Column(
            modifier = modifier.padding(defaultPadding).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each tap on the selector flips the expanded flag, which opens or closes the country
            // list below it.
            CountryRadio(
                state.selectedCountry,
                expanded,
                { expanded = !expanded },
                Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
            )
            // The expanded check comes first, so while the list is open neither the pack grid nor
            // the empty state is drawn, even if packs exist.
            if (expanded) {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 38.dp),
                    verticalArrangement = Arrangement.spacedBy(15.dp)
                ) {
                    for (country in state.countries) {
                        // Picking a country sends OnSelectCountry and also closes the list, so the
                        // body falls back to the packs or the empty state.
                        RoamingCountryItem(
                            country = country,
                            textColor = Color.Black,
                            textStyle = atomVisCfDemiBoldTextStyle,
                            padding = PaddingValues(),
                            onClick = {
                                onAction(InternationalDetailsIntent.OnSelectCountry(country))
                                expanded = false
                            }
                        )
                    }
                }
            } else if (state.packs.isNotEmpty()) {
                // Two fixed columns means 5 packs fill 3 rows, with a single card in the last row.
                LazyVerticalGrid(
                    modifier = Modifier.fillMaxWidth(),
                    columns = GridCells.Fixed(2),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 18.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The offer id is turned into a string, and a missing price is passed as 0.0.
                    items(state.packs) { packData ->
                        val earnedPoints = starStatusSharedVM?.pointWithExtraFlow(
                            packData.offerId.toString(),
                            packData.offerPrice ?: 0.0,
                            state.packType
                        )
                        // Points stay null until the flow first emits, and always stay null when
                        // the activity is not a ComponentActivity, so a pack card can render
                        // without a points value.
                        val points = earnedPoints?.collectAsState(initial = null)
                        // Only the pack type "international-roaming" turns on the insurance
                        // display.
                        PackComponent(
                            packData = packData,
                            extra = points?.value,
                            showInsurance = state.packType == "international-roaming"
                        )
                    }
                }
            } else {
                // Reached only when the list is closed and there are no packs.
                Box(
                    modifier = modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // A missing link or link text gives an empty string, and the callback sends
                    // Retry.
                    NoSuchCountryContent(state.noPackLink?.linkText ?: "") {
                        onAction(InternationalDetailsIntent.Retry)
                    }
                }
            }
        }
    }
}
