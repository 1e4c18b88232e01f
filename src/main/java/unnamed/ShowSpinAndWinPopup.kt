/*
 * Draws a white Material 3 card with the server's title and description, a full-width primary
 * button labelled with the footer, and an outlined close button below it. Closing always calls
 * onSecondaryButtonClick, whether it comes from the bottom button or from the optional top-end
 * close button.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.composeCommon.AtomButton
import mm.cws.telenor.app.composeCommon.AtomButtonStyle
import mm.cws.telenor.app.composeCommon.color_deep_blue

/**
 * The spin-and-win invitation after a purchase: the server's title, description and footer (the
 * primary button's text), a primary button and a secondary one; the close button only when asked.
 */
@Composable
fun showSpinAndWinPopup(
    showCloseButton: Boolean,
    title: String,
    description: String,
    footer: String,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
) {
    // The first padding sits outside the white background and leaves a 24dp margin around the
    // card, while the second pads the content inside it.
    Column(
        modifier = Modifier
            .padding(24.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (showCloseButton) {
            // The top close button shares the secondary action with the bottom close button, so
            // both dismiss the popup the same way.
            IconButton(onClick = onSecondaryButtonClick, modifier = Modifier.align(Alignment.End)) {
                Text(text = stringResource(R.string.close))
            }
        }
        // Title and description are shown as given, and an empty string still takes its row and
        // the 12dp gap.
        Text(text = title, color = color_deep_blue, textAlign = TextAlign.Center)
        Text(text = description, color = color_deep_blue, textAlign = TextAlign.Center)
        AtomButton(modifier = Modifier.fillMaxWidth(), text = footer, onClick = onPrimaryButtonClick)
        AtomButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.close),
            onClick = onSecondaryButtonClick,
            style = AtomButtonStyle.OUTLINED
        )
    }
}
