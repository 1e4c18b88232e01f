/*
 * Shows a personal profile screen backed by a Hilt view model. KycLandingScreen asks for the
 * profile once on entry and reads the view model's UI state. It passes the success value, or null,
 * into a stateless layout along with back and edit callbacks. The layout has a top bar with an
 * overlaid edit button, then a lazy list. The list holds an optional progress card and then one
 * label–value row per data entry. Edit builds a deep-link URI and gives it to the navigator, and
 * both callbacks do nothing when their navigator or dispatcher is null.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import mm.cws.telenor.app.R
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileResponse
import mm.cws.telenor.app.composeCommon.AtomButton
import mm.cws.telenor.app.composeCommon.AtomButtonSize
import mm.cws.telenor.app.composeCommon.AtomButtonStyle
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.backDispatcher
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.features.kyc.landing.KycViewModel

@Composable
fun KycLandingScreen() {
    // viewModel
    val viewModel: KycViewModel = hiltViewModel()
    // controller
    val navigator = deepLinkNavigator()
    // The state is read again on every recomposition; when there is no success value the cast
    // below yields null, and the layout then shows only the top bar and an empty list.
    val kycProfileResult = viewModel.uiState.collectConsumerState().value
    // effects
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the fetch runs once when the screen enters composition, not on each
        // recomposition.
        viewModel.fetchKyc()
    }
    // May be null, in which case a back click is silently ignored through the safe call.
    val backDispatcher = backDispatcher()
    KycLandingScreenImpl(
        kycProfileResponse = kycProfileResult.getSuccessValue() as KycProfileResponse?,
        backAction = { backDispatcher?.onBackPressed() },
        editAction = {
            // Opens the KYC edit screen through its deep link
            navigator?.let {
                val builder = Uri.Builder().scheme("https").authority("store.example")
                builder.appendPath("kyc-edit")
                // The value is the literal string false, so the built URI ends in
                // /kyc-edit?pop2home=false.
                builder.appendQueryParameter("pop2home", "false")
                it.handleUri(builder.build())
            }
        },
    )
}

/**
 * Holds no state of its own: everything shown comes from the nullable response, and clicks are
 * forwarded to the two callbacks.
 */
@Composable
private fun KycLandingScreenImpl(
    kycProfileResponse: KycProfileResponse?,
    backAction: () -> Unit,
    editAction: () -> Unit,
) {
    Scaffold(
        topBar = {
            Box {
                AtomTopBar(
                    title = stringResource(R.string.personal_profile),
                    onBackClick = backAction,
                )
                // Drawn over the top bar inside the Box and pinned to its end edge, so the title
                // bar keeps its full width.
                AtomButton(
                    text = stringResource(R.string.edit),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp),
                    style = AtomButtonStyle.FILLED,
                    size = AtomButtonSize.SMALLER,
                    onClick = editAction
                )
            }
        },
        content = { pad ->
            val profileInformations = remember(kycProfileResponse) {
                // Remembered per response instance, so the conversion to a List for indexed items
                // reruns only when a new response arrives.
                kycProfileResponse?.data?.toList()
            }
            LazyColumn(
                modifier = Modifier.padding(pad),
                contentPadding = PaddingValues(16.dp)
            ) {
                // Emitted only when progress data exists; the spacer is part of the same item, so
                // the 24dp gap goes away with the card.
                kycProfileResponse?.profileProgress?.let { progressData ->
                    item {
                        ProfileProgressContent(
                            progressData,
                            modifier = Modifier
                                .background(color = colorResource(id = R.color.pale_breeze_blue))
                                .clip(RoundedCornerShape(5.dp)),
                        )

                        Spacer(
                            modifier = Modifier
                                .height(24.dp)
                        )
                    }
                }
                profileInformations?.let {
                    // Null labels or values are shown as empty strings; with three entries, only
                    // index 2 equals lastIndex and is drawn without a divider.
                    itemsIndexed(it) { index, item ->
                        ItemRow(
                            item.label ?: "",
                            item.value ?: "",
                            isLast = index == it.lastIndex
                        )
                    }
                }
            }
        },
    )
}


@Composable
private fun ItemRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    isLast: Boolean = false,
) {
    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The label takes 30% of the row width, and the colon and value share what remains.
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(0.3f),
                color = colorResource(id = R.color.deep_blue),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = atomVisCfDemiBold,
            )
            Text(
                text = ":",
                modifier = Modifier.padding(
                    horizontal = 16.dp
                ),
                color = colorResource(id = R.color.deep_blue),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = atomVisCfDemiBold,
            )
            Text(
                text = value,
                modifier = Modifier,
                color = colorResource(id = R.color.deep_blue),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = atomVisCfDemiBold,
            )
        }
        // No divider after the last row, so the list does not end with a trailing line; the 14dp
        // vertical padding sets the gap between rows.
        if (!isLast) {
            Divider(
                modifier = Modifier.padding(
                    vertical = 14.dp
                ), color = colorResource(id = R.color.brightSlate)
            )
        }
    }
}
