/*
 * Shows a spin-and-win result dialog and plays a looping sound while it is up. The public
 * composable owns the audio: it builds one MediaPlayer, starts and pauses it on the host
 * lifecycle's resume and pause events, and releases it when the effect is disposed. All drawing is
 * handed to a private content composable, which uses isWinning to choose between a balloon picture
 * with the description inside the artwork and a spinning picture with the description under the
 * title. Both callbacks pass straight through, so the cross icon or the dialog's own dismiss
 * request runs onDismiss, and the button runs onConfirm.
 */
package unnamed

import android.media.MediaPlayer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import mm.cws.telenor.app.composeCommon.AtomButton
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue

@Composable
fun SpinAndWinPopup(
    modifier: Modifier = Modifier,
    isWinning: Boolean,
    title: String,
    description: String,
    theme: Theme = Theme.DEFAULT,
    subtitle: String? = null,
    headline: String? = null,
    buttonLabel: String? = stringResource(R.string.label_okay),
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
val context = LocalContext.current
// remember keeps a single player across recompositions; without it each recomposition would create
// a new player that is never released. Looping keeps the sound going until the player is paused or
// released.
val mediaPlayer = remember {
    MediaPlayer.create(context, R.raw.spin_and_win_winning_sound).apply {
        isLooping = true
    }
}
val lifecycleOwner = LocalLifecycleOwner.current
// Plays the sound while the screen is resumed and frees the player when the popup leaves
DisposableEffect(lifecycleOwner) {
    // Only resume and pause matter here; a newly added observer is brought up to the lifecycle's
    // current state, so if the screen is already resumed, ON_RESUME arrives straight away and
    // playback starts.
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> mediaPlayer.start()
            Lifecycle.Event.ON_PAUSE -> mediaPlayer.pause()
            else -> { /* No-op for other lifecycle events */ }
        }
    }

    lifecycleOwner.lifecycle.addObserver(observer)
    // The observer is removed before release, so a later pause or resume event cannot call into a
    // released player.
    onDispose {
        lifecycleOwner.lifecycle.removeObserver(observer)
        mediaPlayer.release()
    }
}

// Everything visible is drawn here; this wrapper only adds the sound handling around it.
SpinAndWinPopupContent(
    modifier = modifier,
    isWinning = isWinning,
    title = title,
    description = description,
    theme = theme,
    subtitle = subtitle,
    headline = headline,
    buttonLabel = buttonLabel,
    onConfirm = onConfirm,
    onDismiss = onDismiss
)
}

@Composable
private fun SpinAndWinPopupContent(
    modifier: Modifier = Modifier,
    isWinning: Boolean,
    title: String,
    description: String,
    theme: Theme = Theme.DEFAULT,
    subtitle: String? = null,
    headline: String? = null,
    buttonLabel: String? = stringResource(R.string.label_okay),
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Dialog draws in its own window, and onDismissRequest fires on a back press or a tap outside
    // the card.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    Color.White,
                    shape = RoundedCornerShape(5.dp)
                )
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // TopEnd alignment in a full-width Box pushes the close icon to the right edge of the
            // card.
            Box(
                modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, end = 16.dp)
            , contentAlignment = Alignment.TopEnd
            ) {
                // With a null contentDescription, accessibility services do not announce the close
                // icon, although it can still be tapped.
                Image(
                    painter = painterResource(R.drawable.icon_cross),
                    contentDescription = null,
                    modifier = Modifier
                        .size(14.dp)
                        .clickable { onDismiss() }
                )
            }

            Text(
                text = title,
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
                style = atomVisCfBoldTextStyle
                    .copy(
                        color = color_social_blue
                    )
            )

            // In the losing state the description sits under the title; in the winning state it is
            // drawn inside the artwork instead, so it appears exactly once either way.
            if (!isWinning) Text(
                description,
                modifier = Modifier.padding(top = 8.dp),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = atomVisCfBoldTextStyle.copy(
                    color = color_deep_blue
                ))

            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 7.dp)
            ) {
                // The frame image is added first, so the balloon column or spinning image that
                // follows is layered on top of it, centred in the Box.
                Image(
                    painterResource(R.drawable.spin_win_popup_component),
                    null
                )
                if (isWinning) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The when is used as a value, so it must cover every Theme value; adding
                        // a theme needs a new balloon branch here.
                        Image(
                            painter = painterResource(
                                when(theme) {
                                    Theme.CHRISTMAS -> R.drawable.spin_win_ballon_christmas
                                    Theme.DEFAULT -> R.drawable.spin_win_balloon
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(120.dp, 166.dp)
                                .padding(top = 7.dp)
                        )
                        Text(
                            description,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                            style = atomVisCfBoldTextStyle.copy(
                            color = color_deep_blue
                        ))
                    }
                } else {
                    // The losing state shows only this fixed 180 dp square image, with no text
                    // inside the frame.
                    AtomImageView(
                        drawableId = R.drawable.spin_win_spinning, imageUrl = null, modifier =
                        Modifier
                            .size(180.dp, 180.dp)
                    )
                }
            }

            // Subtitle and headline appear only for a win; a null value becomes an empty Text,
            // which still takes its padding.
            if(isWinning) {
                Text(
                    subtitle.orEmpty(),
                    modifier = Modifier.padding(vertical = 6.dp),
                    fontSize = 24.sp,
                    textAlign = TextAlign.Center,
                    style = atomVisCfExtraBoldTextStyle.copy(
                        color = color_social_blue
                    )
                )
                Text(
                    headline.orEmpty(),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = atomVisCfBoldTextStyle.copy(
                        color = color_deep_blue
                    )
                )
            }

            // The button is shown in both states. A null buttonLabel gives it an empty label, and
            // tapping it only calls onConfirm, which does not close the dialog by itself.
            AtomButton(
                Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                buttonLabel.orEmpty(),
                onConfirm
            )
        }
    }
}
