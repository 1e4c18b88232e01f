/*
 * Renders one interest category of the KYC edit flow as chip sections and steps through the
 * selected categories. The config comes from the shared view model's fetch consumer, and the
 * chosen option keys per category and section come from its form state. The submit consumer's
 * success value drives the closing dialog. Each section's count is checked against its minimum and
 * maximum, and any failing section disables the bottom button. That button asks the view model to
 * advance, then reads its edit state at once and navigates only when it names the category at
 * selectedIndex + 1.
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
import androidx.compose.runtime.getValue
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
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.composeCommon.atomVisCfBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.data.model.ResponseCommonSuccess
import mm.cws.telenor.app.features.kyc.editKyc.KycEditSharedViewModel
import mm.cws.telenor.app.features.kyc.editKyc.KycEditState

/**
 * Null when the count is within limits, otherwise the message under the section (the rule of the
 * compiled KycInterestDetailScreen in InterestDetailScreenKt).
 */
private fun validationMessage(selectedCount: Int, minItem: Int, maxItem: Int): String? {
    // A null minimum or maximum arrives as 0 or Int.MAX_VALUE, so that side never fails. Example:
    // 0 chosen with minItem 1 gives "Please select at least 1 option", and 4 chosen with maxItem 3
    // gives "You can select maximum 3 options". The minimum is tested first.
    return if (selectedCount < minItem) {
        "Please select at least $minItem ${if (minItem == 1) "option" else "options"}"
    } else if (selectedCount > maxItem) {
        "You can select maximum $maxItem ${if (maxItem == 1) "option" else "options"}"
    } else null
}

/**
 * One step of the interests: the category's sections as chips. Next goes on to the next selected
 * category (the view model's NavigateToInterestDetail); on the last one it reads Save and submits,
 * and the backend's answer shows in a dialog whose OK returns to the KYC landing.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun KycInterestDetailScreen(
    categoryKey: Int,
    selectedIndex: Int,
    kycEditSharedViewModel: KycEditSharedViewModel,
    onNavigateBack: () -> Unit,
    navigateToNestedCategory: (Int?, Int) -> Unit,
    navigateBackToKycFragment: () -> Unit,
) {
    val viewModel = kycEditSharedViewModel
    val configState = viewModel.fetchConsumer.collectConsumerState()
    // The unnamed consumer collector: a progress dialog while saving, the backend's error in a dialog.
    val submitState = viewModel.submitConsumer.collectAsStateWithLifecycle()
    val state by viewModel.formStateFlow.collectAsStateWithLifecycle()
    // The cast yields null until the fetch has a success value; everything built from config below
    // then falls back to empty.
    val config = configState.value.getSuccessValue() as KycProfileEditConfigResponse?
    val item = config?.categories?.items?.filterNotNull()?.firstOrNull { it.key == categoryKey }
    // Example: with three selected categories the last step is index 2. An empty list makes size -
    // 1 equal -1, so every index counts as last.
    val isLastStep = selectedIndex >= state.selectedCategoryKeys.size - 1
    // Maps section keys to the chosen option keys; a category with nothing chosen yet reads as an
    // empty map.
    val selections = state.categorySelections[categoryKey].orEmpty()

    // The dialog appears only on the last step. OK and dismiss run the same two steps:
    // onSubmitSuccess, then the return to the KYC landing.
    val saved = submitState.getSuccessValue() as ResponseCommonSuccess?
    if (saved != null && isLastStep) {
        CommonMessageDialog(
            title = saved.title ?: "",
            message = saved.message ?: "",
            onOkClick = {
                viewModel.onSubmitSuccess()
                navigateBackToKycFragment()
            },
            onDismissRequest = {
                viewModel.onSubmitSuccess()
                navigateBackToKycFragment()
            },
            okButtonText = stringResource(R.string.label_okay),
        )
    }
    // Sections without a key are dropped because selections are stored by section key. This filter
    // is what makes the section.key!! in the loop below non-null.
    val sections = item?.sections.orEmpty().filterNotNull().filter { it.key != null }
    // Computed over every section, so one failing section anywhere keeps the button disabled.
    val failing = sections.any {
        validationMessage(selections[it.key].orEmpty().size, it.minItem ?: 0, it.maxItem ?: Int.MAX_VALUE) != null
    }

    Scaffold(
        backgroundColor = Color.White,
        topBar = { AtomTopBar(title = stringResource(R.string.personal_profile), onBackClick = onNavigateBack) },
    ) { pad ->
        Column(modifier = Modifier.fillMaxSize().padding(pad)) {
            // weight with fill = false lets this scrolling column take only the height it needs,
            // up to what is left. That keeps the button box below on screen.
            Column(
                modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)
            ) {
                item?.title?.let {
                    Spacer(Modifier.height(24.dp))
                    Text(it, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = atomVisCfBoldFontFamily, color = color_deep_blue)
                }
                sections.forEach { section ->
                    val sectionKey = section.key!!
                    val selected = selections[sectionKey].orEmpty()
                    val maxItem = section.maxItem ?: Int.MAX_VALUE
                    val message = validationMessage(selected.size, section.minItem ?: 0, maxItem)
                    // Options missing a key or a value are left out of these pairs, which go to
                    // the view model with each toggle.
                    val optionPairs = section.options.orEmpty().filterNotNull()
                        .mapNotNull { o -> o.key?.let { k -> o.value?.let { v -> k to v } } }
                    Spacer(Modifier.height(24.dp))
                    Text(section.label ?: "", fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = atomVisCfBoldFontFamily, color = color_deep_blue)
                    Spacer(Modifier.height(12.dp))
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        // Chips still show for options lacking a key or value, with empty text.
                        // Tapping a keyless one does nothing, since the click below needs a key.
                        section.options.orEmpty().filterNotNull().forEach { option ->
                            val isOn = option.key in selected
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(30.dp))
                                    .background(if (isOn) color_social_blue else Color.White)
                                    .border(1.dp, color_social_blue, RoundedCornerShape(30.dp))
                                    .clickable {
                                        // The toggle receives the section's maximum and its
                                        // key–value pairs along with the tapped option. The chip's
                                        // colour then follows the form state on the next
                                        // recomposition.
                                        option.key?.let { key ->
                                            viewModel.toggleSectionOption(categoryKey, sectionKey, key, option.value ?: "", optionPairs, maxItem)
                                        }
                                    }
                                    .padding(horizontal = 16.dp, vertical = 6.dp),
                            ) {
                                Text(option.value ?: "", fontSize = 14.sp, fontFamily = atomVisCfDemiBold,
                                    color = if (isOn) Color.White else color_deep_blue)
                            }
                        }
                    }
                    // The message stays while the count is out of range, including before anything
                    // is chosen when minItem is above 0.
                    if (message != null) {
                        Spacer(Modifier.height(8.dp))
                        Text(message, fontSize = 12.sp, color = Color.Red)
                    }
                }
            }
            Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                // Only the label changes on the last step; the click handler is the same in both
                // cases.
                AtomButton(
                    text = stringResource(if (isLastStep) R.string.str_save else R.string.next),
                    enabled = !failing,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        viewModel.goToNextCategory(selectedIndex)
                        // Before the last step the view model names the next category at once.
                        val next = viewModel.editStateFlow.value
                        if (next is KycEditState.NavigateToInterestDetail && next.categoryIndex == selectedIndex + 1) {
                            // Navigation happens only if goToNextCategory has already updated
                            // editStateFlow by the time it is read. The index check keeps a state
                            // left from an earlier step from navigating again.
                            navigateToNestedCategory(next.categoryKey, next.categoryIndex)
                        }
                    },
                )
            }
        }
    }
}
