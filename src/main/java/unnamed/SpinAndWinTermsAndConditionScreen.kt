/*
 * Shows a terms-and-conditions screen with a top bar and a scrollable message card over a
 * background. The public composable only forwards its arguments to a private content composable. A
 * null state is allowed, and the screen then shows the default title and an empty message.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.color_dark_blue

/**
 * Entry point; passes modifier, back handler and state unchanged to TermsAndConditionContent.
 */
@Composable
fun SpinAndWinTermsAndConditionScreen(
    modifier: Modifier = Modifier,
    onBackPress: () -> Unit,
    state: TermsAndConditionState?
) {

    TermsAndConditionContent(
        modifier = modifier,
        onBackPress = onBackPress,
        state = state
    )

}

@Composable
private fun TermsAndConditionContent(
    modifier: Modifier = Modifier,
    onBackPress: () -> Unit,
    state: TermsAndConditionState?
) {

    // The Scaffold's inner padding is applied to the Box so content stays below the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            AtomTopBar(
                title = state?.title ?: stringResource(id = R.string.terms_and_conditions),
                onBackClick = onBackPress
            )
        }
    ) { defaultPadding ->

        Box(
            modifier = Modifier
                .padding(defaultPadding)
                .fillMaxSize()
        ) {

            // Drawn first inside the Box, so the message card stacks on top of it.
            SpinAndWinBackground()

            // Modifier order matters: the outer padding acts as a margin, clip shapes the
            // background, and the inner padding insets the text. The background's alpha byte 0xB2
            // (178 of 255) makes it about 70% opaque.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(5.dp))
                    .background(color = Color(0xB2F3F6F5))
                    .coloredShadow(Color.White.copy(alpha = 0.5f), 8.dp)
                    .padding(16.dp)
            ) {

                Text(
                    text = state?.message.orEmpty(),
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    color = color_dark_blue,
                    fontSize = 14.sp,
                    fontFamily = atomVisCfDemiBold,
                    lineHeight = 25.sp
                )
            }

        }
    }
}
