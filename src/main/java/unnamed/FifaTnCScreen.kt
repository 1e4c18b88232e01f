/*
 * Shows a terms and conditions screen on a deep blue background. FifaTnCScreen collects the view
 * model's matchesLoader state. It takes the title from a successful FifaDashboard value, and
 * passes that title with a loading flag to FifaTnCScreenContent. The content composable takes only
 * plain values and a back callback, so it can be driven without the view model. It draws a fixed
 * top bar and, when allowed, the title text in a rounded, scrollable card.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pale_dark_blue
import mm.cws.telenor.app.features.fifaGuessWin.ui.FifaMatchesViewModel

@Composable
fun FifaTnCScreen(
    modifier: Modifier = Modifier,
    viewModel: FifaMatchesViewModel,
    onBack: () -> Unit
) {
    // Collected with showLoading set to false; the Loading state is still checked below to hide
    // the text.
    val tncState = viewModel.matchesLoader.collectAsStateWithLifecycle(showLoading = false)
    // When no FifaDashboard value is present, the title is null and no text is drawn.
    FifaTnCScreenContent(
        modifier = modifier.fillMaxSize(),
        title = (tncState.getSuccessValue() as FifaDashboard?)?.title,
        // The terms text is hidden while it is still loading.
        hideTitle = tncState is ConsumerState.Loading,
        onBack = onBack
    )
}

/**
 * The top bar always shows the string resource, while the title parameter is the body text. A
 * missing back handler falls back to EmptyAction.
 */
@Composable
fun FifaTnCScreenContent(
    modifier: Modifier = Modifier,
    title: String?,
    hideTitle: Boolean,
    onBack: () -> Unit = EmptyAction
) = Scaffold(
    modifier = modifier,
    topBar = {
        AtomTopBar(
            title = stringResource(R.string.terms_and_conditions),
            onBackClick = onBack,
            titleColor = Color.White,
            iconsColor = Color.White,
            backgroundColor = color_deep_blue
        )
    },
    backgroundColor = color_deep_blue,
) { innerPadding ->
    Box(
        modifier = modifier.padding(innerPadding)
    ) {
        // With no text, the Box stays empty under the top bar. Modifier order matters here: the
        // first padding is the outer margin, clip comes before background so the fill is rounded,
        // and the second padding insets the text inside the card before the vertical scroll
        // applies.
        if (!hideTitle && title != null) Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(color_pale_dark_blue)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            text = title,
            textAlign = TextAlign.Center,
            style = atomVisCfDemiBoldTextStyle.copy(
                color = color_deep_blue,
                fontSize = 14.sp,
                lineHeight = 21.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
