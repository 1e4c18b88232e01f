/*
 * Shows a full-screen promotional popup built from NewYearFortunePopupData: a remote image with a
 * close button, and once the image has loaded, a bottom card with a title line and a count/date
 * line. NewYearFortune reads a lifecycle-aware state flow from the view model and picks a dimmed
 * loading overlay, the content, or an error dialog. NewYearFortunePopup skips the view model,
 * takes data directly and wraps the same content in a Dialog. Both paths share
 * NewYearFortuneContent, which holds only local image-load state. A tap outside the close button
 * runs onClicked; the Dialog path first asks the deep link navigator to open a fixed https URI.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImagePainter
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.composeCommon.CommonErrorDialog
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfRegularFont500WeightTextStyle
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.home.newYearFortunePopup.NewYearFortuneViewModel
import mm.cws.telenor.app.mvp.model.dashboard.NewYearFortunePopupData

/**
 * Sample data of [NewYearFortunePopupData].
 * */
private val DEFAULT_POPUP_DATA = NewYearFortunePopupData(
    " Ticket Count as of (2025-04-27)(en) v2",
    null,
    "Tickets Count(0) v2"
)

/**
 * Main composable for the new year fortune popup screen.
 */
@Composable
fun NewYearFortune(
    viewModel: NewYearFortuneViewModel = hiltViewModel(),
    onDismiss: () -> Unit = {},
    onClicked: () -> Unit = {},
) {
    // Collect UI state from the ViewModel (loading, error, data)
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Branch order decides ties: loading wins over data, and data wins over error, so a state
    // holding both data and an error shows the content. When none is set, nothing is drawn and
    // onDismiss is not called from here.
    when {
        uiState.isLoading -> {
            // Show loading indicator
            Box(
                modifier = Modifier.Companion
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = .5f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = color_deep_blue,
                )
            }
        }

        // The branch condition has just checked data for null, so the !! here does not throw.
        uiState.data != null -> {
            // Show content with the fetched data

            NewYearFortuneContent(
                data = uiState.data!!,
                onDismiss = onDismiss,
                onClicked = onClicked,
            )
        }

        // Dismissing the error dialog reuses onDismiss, so the caller closes the screen the same
        // way as with the close button.
        uiState.error != null -> {
            // Show error dialog
            CommonErrorDialog(
                apiError = uiState.error,
                onErrorDismissed = onDismiss,
            )
        }

        else -> {
            // No data or error state
        }
    }
}

/**
 * Composable for displaying the content inside the popup, including images, text, and buttons.
 */
@Composable
private fun NewYearFortuneContent(
    modifier: Modifier = Modifier.Companion,
    data: NewYearFortunePopupData,
    onDismiss: () -> Unit = {},
    onClicked: () -> Unit = {},
) {

    // This is true only while the latest painter state is Success. Any other state (loading,
    // error, empty) sets it back to false, so an image that fails to load leaves the spinner
    // showing and the ticket card hidden.
    var isImageLoaded by remember { mutableStateOf(false) }
    // The whole area is clickable. The close button Box is drawn later and sits on top, so it
    // takes its own taps instead of passing them to onClicked.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(onClick = onClicked)
    ) {
        // Main image for the fortune popup
        AtomImageView(
            imageUrl = data.imageV2,
            modifier = Modifier.Companion.fillMaxSize(),
            contentScale = ContentScale.Companion.FillWidth,
            onState = {
                isImageLoaded = it is AsyncImagePainter.State.Success
            }
        )

        // Close button at the top end of the popup
        Box(
            modifier = modifier
                .align(Alignment.Companion.TopEnd)
                .padding(16.dp)
                .size(42.dp)
                .clickable(onClick = onDismiss),
            contentAlignment = Alignment.Center
        ) {
            // The icon is sized from the passed modifier, which defaults to an empty Modifier. By
            // default it is therefore an 18 dp cross centred in the 42 dp tap target.
            Image(
                modifier = modifier.size(18.dp),
                painter = painterResource(R.drawable.icon_cross_white),
                contentDescription = null,
            )
        }

        // Show loading indicator until image is loaded
        if (!isImageLoaded) {
            // This spinner sits over the image area while the image loads, separate from the
            // full-screen loading overlay used for uiState.isLoading.
            CircularProgressIndicator(
                modifier = Modifier.Companion.align(Alignment.Companion.Center),
                color = color_deep_blue,
            )
        } else {
            // Show ticket info container when image is loaded
            Column(
                modifier = Modifier.Companion
                    .align(Alignment.Companion.BottomCenter)
                    .padding(24.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16))
                    .background(Color.Companion.White)
                    .border(2.dp, color_deep_blue, RoundedCornerShape(16))
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                // A null title is drawn as an empty Text rather than removed, so the card keeps a
                // line for it.
                val ticketTitle = data.ticketTitleV2
                // Ticket title text
                Text(
                    text = ticketTitle ?: "",
                    modifier = Modifier.Companion.fillMaxWidth(),
                    color = color_social_blue,
                    style = atomVisCfExtraBoldTextStyle,
                    fontSize = 28.sp,
                    textAlign = TextAlign.Center,
                )

                // Same null handling as the title. The Column's spacedBy puts 3 dp between these
                // two lines.
                val ticketCountDate = data.countDateV2
                // Ticket count and date text
                Text(
                    text = ticketCountDate ?: "",
                    modifier = Modifier.Companion.fillMaxWidth(),
                    color = color_social_blue,
                    style = atomVisCfRegularFont500WeightTextStyle,
                    fontSize = 26.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Entry point for callers that already hold the data and control when the popup is shown. It does
 * not observe NewYearFortuneViewModel.
 */
@Composable
fun NewYearFortunePopup(
    data: NewYearFortunePopupData,
    onDismiss: () -> Unit,
    onClicked: () -> Unit,
) {

    // Opens the content as a full-screen dialog popup

    val navigator = deepLinkNavigator()

    // Turning off the platform default width lets the content span the full screen width instead
    // of the usual inset dialog width. It is remembered so that recompositions reuse the same
    // properties object.
    val flags = remember { DialogProperties(usePlatformDefaultWidth = false) }
    // Back presses and other dismiss requests route to the same onDismiss as the close button.
    Dialog(
        onDismissRequest = onDismiss,
        properties = flags,
    ) {
        // If deepLinkNavigator() returns null, the safe call skips navigation but onClicked still
        // runs. The URI is built with an https scheme and a single path segment.
        NewYearFortuneContent(
            data = data,
            onDismiss = { onDismiss() },
            onClicked = {
                navigator?.handleUriWithMapping(
                    Uri.Builder()
                        .scheme("https")
                        .authority("market.example")
                        .appendPath("shop")
                        .build()
                )
                onClicked()
            }
        )
    }

}
