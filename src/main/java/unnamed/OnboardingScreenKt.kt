/*
 * Shows an onboarding screen over a background image in one of two modes, chosen by showIcon. When
 * showIcon is false, a full-width pager swipes through five illustrations and an indicator follows
 * the page. A top-end label then shows the skip or continue string, depending on whether the last
 * page is showing, and calls onSkip when tapped. When showIcon is true, only the first
 * illustration is drawn, and the whole box becomes clickable and calls onSkip. One pager state
 * drives the pager, the indicator and the derived last-page flag.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.R

@Composable
fun OnboardingScreen(
    showIcon: Boolean = false,
    modifier: Modifier = Modifier,
    onSkip: () -> Unit = {}
) {
    // This list sets the page order. The page count, the last-page check and the icon mode's image
    // all come from it, so adding an entry extends the pager with no other change.
    val icons = listOf(
        R.drawable.united_onboarding_1,
        R.drawable.united_onboarding_2,
        R.drawable.united_onboarding_3,
        R.drawable.united_onboarding_4,
        R.drawable.united_onboarding_5
    )

    // The count is passed as a lambda, so the pager reads it when it needs it. With five icons,
    // pages run from 0 to 4.
    val pagerState = rememberPagerState(pageCount = { icons.size })

    // derivedStateOf recomputes when currentPage changes but notifies readers only when the
    // Boolean flips. So the label recomposes only when the pager enters or leaves page 4.
    val isLastPage by remember {
        derivedStateOf {
            pagerState.currentPage == icons.size - 1
        }
    }

    // The background is painted after both paddings in the chain, so it fills only the area inside
    // the Scaffold padding and the system bars. The clickable is enabled only in icon mode.
    Scaffold { paddingValues ->
        Box(
            modifier = modifier
                .padding(paddingValues)
                .fillMaxSize()
                .systemBarsPadding()
                .paint(
                    painter = painterResource(R.drawable.united_onboarding_bg),
                    contentScale = ContentScale.FillWidth
                )
                .clickable(enabled = showIcon, onClick = onSkip)
        ) {
            if (!showIcon) {
                // Skip button
                //------------
                ClickableLabel(
                    text = stringResource(
                        if (isLastPage) R.string.label_continue else R.string.skip
                    ),
                    modifier = modifier
                        .align(Alignment.TopEnd)
                        .padding(16.dp),
                    onClick = { onSkip() }
                )

                // This Column, like the other children, chains from the same caller modifier as
                // the Box. Anything the caller passes is therefore applied again here and on each
                // pager image.
                Column(
                    modifier = modifier
                        .align(Alignment.Center),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Pager
                    //-----------
                    HorizontalPager(
                        state = pagerState,
                        pageSize = PageSize.Fill
                    ) { page ->
                        Image(
                            painter = painterResource(icons[page]),
                            contentDescription = null,
                            modifier = modifier
                                .height(185.dp)
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            contentScale = ContentScale.FillWidth
                        )
                    }

                    // The 16 dp gap comes from top padding, not a height, and separates the pager
                    // from the indicator.
                    Spacer(modifier = modifier.padding(top = 16.dp))
                    // The indicator reads the same pagerState as the pager, so it follows swipes
                    // with no extra state.
                    HorizontalPagerIndicator(
                        pagerState = pagerState,
                        color = Color.White
                    )
                }
            } else {
                // Icon mode shows only icons.first(), with the same height and padding as the
                // pager pages. A tap anywhere reaches the Box's clickable.
                Image(
                    painter = painterResource(icons.first()),
                    contentDescription = null,
                    modifier = modifier
                        .align(Alignment.Center)
                        .height(185.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}
