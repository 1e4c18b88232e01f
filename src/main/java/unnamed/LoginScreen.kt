/*
 * Renders the pre-login screen: a logo on top, a pager of slider images with dot indicators and
 * optional timed auto-advance in the middle, and a continue button with a three-language selector
 * at the bottom. LoginScreen owns the pager state and passes each slider and the selected language
 * code to SliderPage. SliderPage picks between a bundled drawable, a per-language remote image and
 * a bundled fallback. The same code decides which name LanguageSelector underlines, and both taps
 * are only forwarded through the two callbacks.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import mm.cws.telenor.app.composeCommon.AtomButton
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.composeCommon.atomPyidaungsuFontRegularFamily
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.mvp.model.Slider

/**
 * Builds one bold blue string of three language names joined by bars and underlines only the name
 * whose code equals language exactly. Any code other than "my", "en" or "zh" leaves all three
 * plain. Because it is a single Text, a tap anywhere on it reaches the clickable Box in
 * LoginScreen, not a particular name.
 */
@Composable
private fun LanguageSelector(language: String) {
    // stringResource can be called inside these builder lambdas because buildAnnotatedString and
    // withStyle are inline, so the calls run directly in this composable.
    val annotatedText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = color_social_blue,
                fontWeight = FontWeight.Bold,
                fontFamily = atomPyidaungsuFontRegularFamily,
                textDecoration = if (language == "my") TextDecoration.Underline else null
            )
        ) {
            append(stringResource(R.string.choose_lan_unicode))
        }
        withStyle(
            style = SpanStyle(
                color = color_social_blue,
                fontWeight = FontWeight.Bold,
                fontFamily = atomPyidaungsuFontRegularFamily
            )
        ) {
            append(" | ")
        }
        withStyle(
            style = SpanStyle(
                color = color_social_blue,
                fontWeight = FontWeight.Bold,
                fontFamily = atomPyidaungsuFontRegularFamily,
                textDecoration = if (language == "en") TextDecoration.Underline else null
            )
        ) {
            append(stringResource(R.string.english))
        }
        withStyle(
            style = SpanStyle(
                color = color_social_blue,
                fontWeight = FontWeight.Bold,
                fontFamily = atomPyidaungsuFontRegularFamily
            )
        ) {
            append(" | ")
        }
        withStyle(
            style = SpanStyle(
                color = color_social_blue,
                fontWeight = FontWeight.Bold,
                fontFamily = atomPyidaungsuFontRegularFamily,
                textDecoration = if (language == "zh") TextDecoration.Underline else null
            )
        ) {
            append(stringResource(R.string.language_chinese))
        }
    }

    Text(
        text = annotatedText,
        style = TextStyle(fontSize = 16.sp)
    )
}

/**
 * autoScrollDelay is in milliseconds. Auto-scroll only runs when it is enabled and there are at
 * least two pages to show.
 */
@Composable
fun LoginScreen(
    sliders: List<Slider>,
    selectedLanguage: String,
    autoScroll: Boolean = false,
    autoScrollDelay: Long = 3000L, // 3 seconds default delay
    onContinueClick: () -> Unit,
    onLanguageClick: () -> Unit
) {
    // An empty list is replaced by one bundled-image slider, so the pager always has at least one
    // page. With that single page, no dots are drawn and auto-scroll is skipped.
    val displaySliders = if (sliders.isEmpty()) {
        listOf(Slider(drawableId = R.drawable.prelogin_image_1))
    } else {
        sliders
    }

    // pageCount is read through a lambda, so the pager picks up the size of the current
    // displaySliders.
    val pagerState = rememberPagerState(pageCount = { displaySliders.size })
    // Is true only while the user is dragging the pager. It is used as the effect key below to
    // pause auto-scroll.
    val isUserScrollInProgress by pagerState.interactionSource.collectIsDraggedAsState()

    // Auto-scroll logic tied to scroll interactions
    if (autoScroll && displaySliders.size > 1) {
        // Raises a delay below one second to one second, so 500 becomes 1000, while 3000 stays
        // 3000.
        val scrollDelay = autoScrollDelay.coerceAtLeast(1000L)
        // A new drag value cancels the running loop and restarts this block. Dragging therefore
        // stops auto-advance at once, and releasing starts a fresh 2-second wait. If autoScroll
        // turns off or the list shrinks to one page, the effect leaves composition and is
        // cancelled.
        LaunchedEffect(isUserScrollInProgress) {
            if (!isUserScrollInProgress) {
                // Wait briefly after manual scroll ends/inactive before auto-scrolling
                delay(2000L)
                // Never ends on its own; it only stops when the effect is cancelled.
                while (true) {
                    delay(scrollDelay)
                    // Wraps past the last page back to the first, so with 3 pages page 2 goes to
                    // (2 + 1) % 3 = 0. animateScrollToPage suspends until the animation ends, so
                    // the next delay starts afterwards.
                    val nextPage = (pagerState.currentPage + 1) % displaySliders.size
                    pagerState.animateScrollToPage(nextPage)
                }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top logo
        Image(
            painter = painterResource(R.drawable.ic_atom_login_logo),
            contentDescription = "Logo",
            modifier = Modifier
                .padding(top = 48.dp)
                .width(217.dp)
                .height(79.dp)
        )

        // Center Content with Pager
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fixed 279×266 dp box is the area that each SliderPage fills.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.size(279.dp, 266.dp)
            ) { page ->
                SliderPage(
                    slider = displaySliders[page],
                    language = selectedLanguage
                )
            }

            // Dots are shown only when there is more than one page, matching the auto-scroll
            // condition.
            if (displaySliders.size > 1) {
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Reading currentPage here makes the row recompose as the page changes,
                    // filling only the dot at that index and leaving the rest as outlines.
                    displaySliders.forEachIndexed { index, _ ->
                        val isSelected = pagerState.currentPage == index
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 4.dp)
                                .size(8.dp)
                                .clip(CircleShape)
                                .border(
                                    width = 1.dp,
                                    color = color_social_blue,
                                    shape = CircleShape
                                )
                                .background(
                                    color = if (isSelected) color_social_blue else Color.Transparent
                                )
                        )
                    }
                }
            }
        }

        // Bottom Part
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // requiredSize keeps this 21 dp gap even if the parent's constraints are smaller.
            Spacer(modifier = Modifier.requiredSize(0.dp, 21.dp))

            // Login button
            AtomButton(
                text = stringResource(R.string.login_to_atom_store),
                onClick = onContinueClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Language Selector Text
            Box(
                modifier = Modifier.clickable { onLanguageClick() },
                contentAlignment = Alignment.Center
            ) {
                // The Box around the selector is the only tap target, so language changes are
                // handled entirely by the caller.
                LanguageSelector(selectedLanguage)
            }

            // A fixed 68 dp bottom margin that ignores parent constraints, like the gap above.
            Spacer(modifier = Modifier.requiredSize(68.dp, 68.dp))
        }
    }
}

@Composable
private fun SliderPage(slider: Slider, language: String) {
    // A bundled drawable takes priority over any remote images on the slider.
    if (slider.drawableId != null) {
        // Bundled drawable image resource
        Image(
            painter = painterResource(slider.drawableId),
            contentDescription = "Slider Image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    } else {
        // Remote image URLs for the selected language, falling back to English
        val image = when (language) {
            "mm", "my" -> slider.my ?: slider.en
            "zh" -> slider.zh ?: slider.en
            else -> slider.en
        }

        // image is null only when neither the chosen language's entry nor the English one is set,
        // and then the bundled default drawable is shown.
        if (image != null) {
            // Passes image3x first and image2x second into ImageUrl.
            AtomImageView(
                ImageUrl(image.image3x, image.image2x),
                Modifier.fillMaxSize(),
                contentDescription = "Slider Image",
                contentScale = ContentScale.Fit
            )
        } else {
            Image(
                painter = painterResource(R.drawable.prelogin_image_1),
                contentDescription = "Slider Image",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
    }
}
