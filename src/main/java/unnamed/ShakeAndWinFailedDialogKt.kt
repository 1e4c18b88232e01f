/*
 * Draws a white, rounded card with a header row holding a logo and a close icon, then an error
 * image and the something_went_wrong string. ShakeAndWinFailedDialog only forwards its modifier
 * and onClose to the private content composable, so the caller decides the placement and what
 * closing does.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.R

/**
 * onClose defaults to a no-op, so without it the close icon still takes taps but does nothing.
 */
@Composable
fun ShakeAndWinFailedDialog(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
) {
    ShakeAndWinFailedDialogContent(modifier = modifier, onClose = onClose)
}

@Composable
private fun ShakeAndWinFailedDialogContent(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
) {
    // Background comes before padding, so the white shape also covers the 16 dp inner padding.
    // spacedBy puts 16 dp between the row, the image and the text.
    Column(
        modifier = modifier
            .background(
                Color.White,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.dashboard_atom_top_logo),
                contentDescription = "Atom logo",
                modifier = Modifier.size(width = 100.dp, height = 30.dp)
            )

            // Size and clickable come before padding, so the whole 40 dp box is tappable while the
            // 12 dp padding on each side shrinks the drawn icon to 16 dp.
            Image(
                painter = painterResource(id = R.drawable.icon_cross),
                contentDescription = "Close Icon",
                modifier = Modifier
                    .size(40.dp)
                    .clickable { onClose() }
                    .padding(12.dp)
            )
        }

        Image(
            painter = painterResource(id = R.drawable.shake_and_win_error),
            contentDescription = "Shake and win error",
            modifier = Modifier.padding(vertical = 8.dp)
        )

        // The 50 dp bottom padding adds space below the message on top of the card's own 16 dp.
        Text(
            text = stringResource(id = R.string.something_went_wrong),
            modifier = Modifier.padding(bottom = 50.dp),
        )
    }
}
