/*
 * Shows the profile-edit interest picker: it reads the config and the form state from the shared
 * view model, draws each configured interest as a chip in a wrapping row, and turns chip taps into
 * view model toggles. The stateful entry point derives the config, the selection and the
 * callbacks, and the stateless Impl only draws them, so it can be rendered without a view model.
 * Next stays disabled until the selection reaches the configured minimum. When no config is
 * available, the categories are null and the screen shows neither a title nor any chips.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import mm.cws.telenor.app.R
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse
import mm.cws.telenor.app.composeCommon.AtomButton
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.atomVisCfBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.features.kyc.editKyc.KycEditSharedViewModel

/**
 * Recomposes whenever either the config consumer or the form state changes, because both are
 * collected as Compose State here.
 */
@Composable
internal fun KycEditInterestScreen(
    viewModel: KycEditSharedViewModel,
    onBackClick: () -> Unit,
    onNavigateToCategoryDetail: (Int) -> Unit
) {
    val configState = viewModel.fetchConsumer.collectConsumerState()
    val uiState = viewModel.formStateFlow.collectAsStateWithLifecycle()
    // A null config cascades: categories becomes null, and further down the title is skipped and
    // the chip list is empty.
    val config: KycProfileEditConfigResponse? = configState.value.getSuccessValue() as KycProfileEditConfigResponse?
    val categories = config?.categories
    // Reading the value during composition subscribes this screen to selection changes, so the
    // chips repaint after each toggle.
    val selectedIds = getUiState(uiState).selectedCategoryKeys

    // Only the first selected interest is handed on
    val onNext = remember(uiState, onNavigateToCategoryDetail) {
        {
            // Reads the State when the button is tapped rather than when the lambda is created.
            // This keeps the lambda remembered across recompositions while still seeing the latest
            // selection.
            val selected = getUiState(uiState).selectedCategoryKeys.toList()
            // The button's enabled check only compares the count against minItem. If minItem were
            // 0, Next could be tapped with nothing selected, and this guard turns that tap into a
            // no-op.
            if (selected.isNotEmpty()) {
                onNavigateToCategoryDetail(selected.first())
            }
        }
    }

    // The toggle handler passes maxItem along with the key, falling back to 3 when the config has
    // none. Enforcing the cap is left to the view model.
    KycEditInterestScreenImpl(
        categories = categories,
        selectedCategoryKeys = selectedIds,
        onCategoryToggle = { categoryKey ->
            val maxItem = config?.categories?.maxItem ?: 3
            viewModel.toggleSelectedCategory(categoryKey, maxItem)
        },
        onBackClick = onBackClick,
        onNext = onNext
    )
}

/**
 * Returns the current snapshot. Called in composition it registers a read, and called in a click
 * handler it just samples the value.
 */
private fun getUiState(
    uiState: State<KycEditFormState>
): KycEditFormState = uiState.value

/**
 * Presentation-only screen. Pass [categories] and [selectedCategoryKeys] from the parent;
 * handlers are invoked when the user toggles an interest or taps Next.
 * @param onCategoryToggle Called with the category key when user taps a chip.
 * @param onNext Called when user taps Next.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun KycEditInterestScreenImpl(
    categories: KycProfileEditConfigResponse.Categories?,
    selectedCategoryKeys: Set<Int>,
    onCategoryToggle: (Int) -> Unit,
    onBackClick: () -> Unit,
    onNext: () -> Unit
) {
    Scaffold(
        backgroundColor = Color.White,
        topBar = {
            AtomTopBar(
                title = stringResource(R.string.personal_profile),
                onBackClick = onBackClick,
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // The weight with fill=false lets the scrolling area grow only up to the leftover
            // height. Long chip lists therefore scroll while the Next box stays visible below, and
            // short lists leave the button right under the chips.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
            ) {
                Spacer(modifier = Modifier.height(36.dp))
                // Main title label (non-clickable)
                val mainTitle = categories?.title
                if (mainTitle != null) {
                    Text(
                        text = mainTitle,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = atomVisCfBoldFontFamily,
                        color = color_deep_blue,
                    )
                }
                Spacer(modifier = Modifier.height(38.dp))
                // Null entries are dropped, and a missing item list becomes empty, so the FlowRow
                // then renders nothing.
                val categoryItems = categories?.items?.filterNotNull() ?: emptyList()
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    categoryItems.forEach { item ->
                        val selected = item.key in selectedCategoryKeys
                        // A null value shows an empty chip. A null key makes the tap do nothing,
                        // since let never calls the toggle.
                        InterestChip(
                            text = item.value ?: "",
                            selected = selected,
                            onClick = { item.key?.let(onCategoryToggle) },
                        )
                    }
                }

            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                contentAlignment = Alignment.Center,
            ) {
                // With no configured minimum, one selection is required. For example, with minItem
                // 2, one selected key keeps the button disabled, and two enable it.
                val minSelected = (categories?.minItem ?: 1)
                val canClick = selectedCategoryKeys.size >= minSelected
                AtomButton(
                    text = stringResource(R.string.next),
                    enabled = canClick,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onNext,
                )
            }
        }
    }
}

@Composable
private fun InterestChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the fill follows the rounded shape. Clickable comes before
    // padding so the whole pill, padding included, receives taps.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(30.dp))
            .background(if (selected) color_social_blue else Color.White)
            .border(1.dp, color_social_blue, RoundedCornerShape(30.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 6.dp),
    ) {
        // Text colour inverts with the fill, white on blue when selected and deep blue on white
        // otherwise, so the label stays readable in both states.
        Text(
            text = text,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = atomVisCfDemiBold,
            color = if (selected) Color.White else color_deep_blue,
        )
    }
}
