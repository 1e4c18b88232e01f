/*
 * Shows the form for first setting up or later changing a player's game name, on a full-screen
 * background, and reports the result in alert popups. NameScreen reads the view model's alertFlow
 * state, passes it to NameContent, sends a submitted name to refreshProfile, and maps both skip
 * and close to onFinished(NavigateBack()). NameContent keeps the typed text in local state and
 * measures the popup background image so the form can be laid out to that size through toDpSize.
 * It then shows a spinner, the form or ShowSuccessPopup, depending on the state it is given. Edit
 * mode versus set-up mode depends only on whether initialName is null.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.color_sweet_pink
import mm.cws.telenor.app.composeCommon.color_tasty_peach
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontFamily
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.data.model.ProfileUpdate
import mm.cws.telenor.app.game.united.profile.ProfileViewModel

/**
 * Emits two centred lines into the caller's Column, a welcome line and a title line, and only
 * their order depends on the locale. Only the exact string "en" puts the welcome line first; any
 * other value, including an empty string, puts the title first.
 */
@Composable
fun ColumnScope.GetHeadline(locale: String) {
    if (locale == "en") {
        // English order: smaller demi-bold welcome text first, with no width modifier, so it keeps
        // its own width inside the centred column.
        Text(
            text = stringResource(R.string.tu_welcome_to),
            style = TextStyle(
                color = color_social_blue,
                fontFamily = atomVisCfDemiBold,
                fontWeight = FontWeight.W600,
                fontSize = 18.sp,
                lineHeight = 19.69.sp,
                textAlign = TextAlign.Center
            ),
        )
        // The title is extra-bold at 24sp and fills the width with 16dp side padding, so long
        // titles wrap and stay centred.
        Text(
            text = stringResource(R.string.str_toh_toh_united),
            style = TextStyle(
                color = color_social_blue,
                fontFamily = atomVisCfExtraBoldFontFamily,
                fontWeight = FontWeight.W800,
                fontSize = 24.sp,
                lineHeight = 26.26.sp,
                textAlign = TextAlign.Center
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )
    } else {
        // Non-English order: the same two Texts as the "en" branch, with the title shown before
        // the welcome line.
        Text(
            text = stringResource(R.string.str_toh_toh_united),
            style = TextStyle(
                color = color_social_blue,
                fontFamily = atomVisCfExtraBoldFontFamily,
                fontWeight = FontWeight.W800,
                fontSize = 24.sp,
                lineHeight = 26.26.sp,
                textAlign = TextAlign.Center
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )
        Text(
            text = stringResource(R.string.tu_welcome_to),
            style = TextStyle(
                color = color_social_blue,
                fontFamily = atomVisCfDemiBold,
                fontWeight = FontWeight.W600,
                fontSize = 18.sp,
                lineHeight = 19.69.sp,
                textAlign = TextAlign.Center
            ),
        )
    }
}

/**
 * Stateless except for the typed name and the measured popup size, and it reports user actions
 * only through onNameChanged and onSkip. The nameUi value decides which of three things appears:
 * the success popup, a spinner over the background image, or the editable form.
 */
@Composable
fun NameContent(
    modifier: Modifier = Modifier,
    nameUi: NameUi,
    locale: String,
    initialName: String? = null,
    onNameChanged: (String) -> Unit = {},
    onSkip: () -> Unit = {}
) {
    // Both flags come from the type of nameUi.update, and the casts further down rely on these
    // checks having been made.
    val isSuccess = nameUi.update is ProfileUpdate.Success
    val isError = nameUi.update is ProfileUpdate.Error

    // Pixel size of the popup background image, filled in by onSizeChanged after the first layout.
    // Until then it is IntSize.Zero, so the form Column briefly has zero size.
    var dpSize by remember { mutableStateOf(IntSize.Zero) }
    // remember has no key, so the field starts from initialName once and keeps the user's edits
    // across recompositions. A later change to initialName does not reset the text.
    var nameText by remember { mutableStateOf(initialName.orEmpty()) }
    // Length counts UTF-16 chars, so "abcd" (4) fails, "abcde" (5) passes, and an 11-char name
    // fails.
    val isValidLength = nameText.length in 5..10
    // A non-null initialName, even an empty one, switches on edit mode: no headline, the "change"
    // header, a close button instead of the skip link, and the "changed" success message.
    val isEdit = initialName != null

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .paint(
                painterResource(R.drawable.united_onboarding_bg),
                contentScale = ContentScale.FillBounds
            )

    )
    {
        // A successful update replaces the whole form with the success alert, whose dismiss action
        // goes to onSkip.
        if (isSuccess) {
            ShowSuccessPopup(isEdit, onSkip)
        } else {
            // The background image is measured rather than given a fixed size, so the form overlay
            // matches however tall the image renders at full width minus 16dp on each side.
            Image(
                painter = painterResource(R.drawable.ic_united_popup_bg_blue),
                contentScale = ContentScale.FillWidth,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .onSizeChanged {
                        // Writing this state causes a recomposition that resizes the form Column
                        // to the new measurement.
                        dpSize = it
                    }
            )
            // While loading, only the spinner sits over the image, and the typed text stays in
            // remembered state for when the form returns.
            if (nameUi.showLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            } else {
                // TopStart lets the form Column fill the measured area, while the close button
                // aligns itself to TopEnd of that same box.
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // The form takes the size of the popup background measured above
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .size(dpSize.toDpSize())
                    ) {

                        if (!isEdit) {
                            GetHeadline(locale)
                        }

                        // The header line is chosen only by edit mode, not by locale or update
                        // state.
                        val headerText = if (isEdit) stringResource(
                            R.string.tu_change_your_name
                        ) else stringResource(R.string.tu_set_up_your_name)

                        Text(
                            text = headerText,
                            style = TextStyle(
                                color = color_deep_blue,
                                fontFamily = atomVisCfDemiBold,
                                fontWeight = FontWeight.W600,
                                fontSize = 16.sp
                            )
                        )

                        // isError colours the indicator with errorIndicatorColor after a failed
                        // update. Every change is written straight into nameText, with no length
                        // limit applied while typing.
                        TextField(
                            value = nameText,
                            textStyle = LocalTextStyle.current.copy(
                                fontFamily = atomVisCfDemiBold,
                                fontWeight = FontWeight.W700,
                                fontSize = 18.sp
                            ),
                            isError = isError,
                            singleLine = true,
                            maxLines = 1,
                            colors = TextFieldDefaults.textFieldColors(
                                textColor = color_social_blue,
                                focusedIndicatorColor = color_social_blue,
                                unfocusedIndicatorColor = color_social_blue,
                                disabledIndicatorColor = color_social_blue,
                                errorIndicatorColor = color_tasty_peach,
                            ),
                            onValueChange = { nameText = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 48.dp)
                        )

                        // The message under the field comes from the update state. An error shows
                        // the server message plus any suggestions, and any other state shows the 5
                        // to 10 character rule.
                        when {
                            isError -> {
                                // The cast holds because this branch runs only when isError is
                                // true. A null message falls back to the "name not available"
                                // string.
                                Text(
                                    text = (nameUi.update as ProfileUpdate.Error).message
                                        ?: stringResource(R.string.tu_name_not_available),
                                    style = TextStyle(
                                        color = color_sweet_pink,
                                        fontFamily = atomVisCfMediumFontFamily,
                                        fontWeight = FontWeight.W600,
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center
                                    ),
                                    maxLines = 2,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp)
                                )

                                // Name suggestions; tapping one puts it into the field
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                                    verticalAlignment = Alignment.CenterVertically,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp)
                                ) {
                                    (nameUi.update as ProfileUpdate.Error).suggestions.orEmpty()
                                        .forEach { suggestion ->
                                            Text(
                                                text = suggestion,
                                                style = TextStyle(
                                                    color = color_social_blue,
                                                    fontFamily = atomVisCfMediumFontFamily,
                                                    fontWeight = FontWeight.W700,
                                                    fontSize = 13.sp,
                                                    textAlign = TextAlign.Center
                                                ),
                                                modifier = Modifier
                                                    .border(
                                                        1.dp,
                                                        color_social_blue,
                                                        RoundedCornerShape(4.dp)
                                                    )
                                                    .clickable { nameText = suggestion }
                                                    .padding(8.dp)
                                            )
                                        }
                                }
                            }

                            isSuccess -> {
                                Text(
                                    text = (
                                            (nameUi.update as ProfileUpdate.Success).message
                                                ?: stringResource(R.string.tu_name_setting_is_complete_to_continue)),
                                    style = TextStyle(
                                        color = color_social_blue,
                                        fontFamily = atomVisCfMediumFontFamily,
                                        fontWeight = FontWeight.W600,
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center
                                    ),
                                    maxLines = 2,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp),
                                )
                            }

                            else -> Text(
                                text = stringResource(R.string.tu_use_between_5_and_10_characters),
                                style = TextStyle(
                                    color = color_social_blue,
                                    fontFamily = atomVisCfMediumFontFamily,
                                    fontWeight = FontWeight.W600,
                                    fontSize = 14.sp,
                                    textAlign = TextAlign.Center
                                ),
                                maxLines = 2,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                            )
                        }


                        // The button is enabled and shown bright only when the length is valid and
                        // the text differs from initialName. Example: in edit mode with
                        // initialName "Player1", leaving "Player1" unchanged keeps it dimmed. In
                        // set-up mode initialName is null, so only the length matters.
                        Image(
                            painter = painterResource(if (isValidLength && nameText != initialName) R.drawable.ic_united_button_lets_go else R.drawable.ic_united_button_lets_go_dim),
                            contentDescription = null,
                            modifier = Modifier.clickable(isValidLength && nameText != initialName) {
                                // Sends the raw text as typed, with no trimming, to the caller's
                                // callback.
                                onNameChanged(nameText)
                            }
                        )

                        // The skip link appears only in set-up mode. In edit mode the close image
                        // at the top corner is the only way out.
                        if (!isEdit) {
                            Text(
                                text = stringResource(R.string.tu_skip_for_now),
                                style = TextStyle(
                                    color = color_deep_blue,
                                    fontFamily = atomVisCfDemiBold,
                                    fontWeight = FontWeight.W600,
                                    fontSize = 14.sp,
                                    textDecoration = TextDecoration.Underline,
                                ),
                                modifier = Modifier.clickable { onSkip() }
                            )
                        }
                    }

                    // Aligned to the TopEnd of the Box that wraps the measured-size Column, so it
                    // sits at the corner of the popup image area.
                    if (isEdit) {
                        Image(
                            painter = painterResource(R.drawable.ic_united_close_btn_blue),
                            contentDescription = null,
                            modifier = Modifier
                                .size(32.dp)
                                .align(Alignment.TopEnd)
                                .clickable { onSkip() }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wires NameContent to ProfileViewModel, which Hilt supplies by default, and it always passes
 * NavigateBack() to onFinished when the user skips, closes or dismisses the success alert.
 */
@Composable
fun NameScreen(
    initialName: String? = null,
    modifier: Modifier = Modifier,
    viewModel: ProfileViewModel = hiltViewModel(),
    onFinished: (Any) -> Unit = {}
) {

    // State is collected only while the lifecycle is active, and it drives both the form and the
    // alert shown below it.
    val nameUi by viewModel.alertFlow.collectAsStateWithLifecycle()
    Scaffold(
        content = { dp ->
            NameContent(
                modifier = modifier
                    .fillMaxSize()
                    .run {
                        // Navigation bar insets are applied before the Scaffold's content padding,
                        // so the background stays clear of the system bar.
                        this.navigationBarsPadding()
                    }
                    .padding(paddingValues = dp),
                nameUi = nameUi,
                locale = viewModel.playerName ?: LocaleUtils.getLocale(LocalContext.current),
                initialName = initialName,
                onNameChanged = { name ->
                    viewModel.refreshProfile(name)
                },
                onSkip = {
                    onFinished(NavigateBack())
                }
            )
        }
    )

    // Composed after the Scaffold, so it is layered over the form. Its dismiss action asks the
    // view model to clear the alert.
    UnitedGameAlert(
        alert = nameUi.alert,
        onDismiss = { viewModel.clearAlert() },
    )
}

/**
 * isNameChanged picks the "changed" message over the "set up" message. NameContent passes its
 * isEdit flag here.
 */
@Composable
fun ShowSuccessPopup(isNameChanged: Boolean, onSkip: () -> Unit) {
    // Reuses the shared alert with a green background and an okay button. Dismissing it calls
    // onSkip, which NameScreen maps to navigating back.
    UnitedGameAlert(
        alert = Alert(
            message = if (isNameChanged) stringResource(R.string.you_have_successfully_changed_your_game_name)
            else stringResource(R.string.you_have_successfully_set_up_your_game_name),
            title = stringResource(R.string.success),
        ),
        buttonText = stringResource(R.string.label_okay),
        backgroundRes = R.drawable.ic_united_popup_bg_green,
        onDismiss = { onSkip() }
    )
}

/**
 * Turns a measured pixel size into dp using the current composition's density. It must be called
 * from a composable because it reads LocalDensity.
 */
@Composable
fun IntSize.toDpSize(): DpSize {
    val density = LocalDensity.current
    // Each side is divided by density. Example: 720x400 px at density 2.0 gives 360x200 dp.
    return with(density) { DpSize(width.toDp(), height.toDp()) }
}
