/*
 * Draws a booster offer dialog that walks through three steps: the offer, a purchase confirmation,
 * and then the purchase's progress and result. The step comes from the integer state.state in
 * PurchaseViewModel's uiState. UnitedBooster reads that state and picks which screen to compose.
 * The offer's continue button and the confirm button both call nextStep() to move forward, and
 * confirm also starts purchase with the booster price. UnitedBoosterContent lays out the offer
 * card, and BoosterContinueButton draws its action button with a life-count badge.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.util.Locale
import mm.cws.telenor.app.R
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaCouponData
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontFamily
import mm.cws.telenor.app.composeCommon.color_pale_breeze_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.color_sweet_pink
import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.purchase.PurchaseViewModel
import mm.cws.telenor.app.game.united.purchase.UnitedLowBalance

/**
 * The whole Box is clickable, badge included, and takes the fraction `pad` of the available width.
 * Its content is aligned TopCenter, so the badge sits centred on the button's upper edge.
 */
@Composable
private fun BoosterContinueButton(
    text: String,
    modifier: Modifier = Modifier,
    lifeCount: Int = 1,
    pad: Float = 0.85f,
    onClick: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .fillMaxWidth(pad)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopCenter
    ) {
        // The first padding(top = 12.dp) comes before background, so the coloured button starts
        // 12dp below the Box top and the badge overlaps it. The second padding is inside the
        // background. A single line with ellipsis truncates long price text rather than growing
        // the button.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .background(continueButtonBrush(), shape = RoundedCornerShape(16.dp))
                .padding(horizontal = 12.dp, vertical = 16.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight(800),
                fontFamily = atomVisCfDemiBold,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
        )

        // Remaining lives badge on top of the button
        Row(
            modifier = Modifier
                .background(
                    color = color_pale_breeze_blue,
                    shape = RoundedCornerShape(48)
                )
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Decorative icon with no content description, shown at a fixed 16dp.
            Image(
                painterResource(R.drawable.ic_united_life),
                null,
                modifier = Modifier.size(16.dp),
                contentScale = ContentScale.FillHeight
            )

            // The only caller in this code passes no lifeCount, so this shows the default 1.
            Text(
                lifeCount.toString(),
                color = color_sweet_pink,
                fontSize = 16.sp,
                style = atomVisCfExtraBoldTextStyle
            )
        }
    }
}


/**
 * The default model comes from hiltViewModel(), scoped to the current navigation or activity
 * owner. `pad` sets both the content width fraction in step 0 and the dialog width fraction in
 * steps 1 and 2. `lifeCount` only selects the step-0 background.
 */
@Composable
private fun UnitedBooster(
    life: TopiaCouponData.BoosterLife?,
    modifier: Modifier = Modifier.padding(horizontal = 16.dp),
    model: PurchaseViewModel = hiltViewModel(),
    lifeCount: Int? = null,
    pad: Float = 0.75f,
    onGetClick: () -> Unit = {},
    onClose: () -> Unit = {},
    onAlertDismiss: (alert: Alert?) -> Unit = {},
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each new
    // uiState recomposes this function and can switch the step.
    val state by model.uiState.collectAsStateWithLifecycle()
    val confirmTitle = stringResource(R.string.tu_confirmation)
    // formatAmount may return null, for example when there is no booster. orEmpty then passes an
    // empty argument to the format string instead of null.
    val confirmMessage = stringResource(
        R.string.tu_you_are_purchasing_one_lucky_chance_with,
        formatAmount(life?.price).orEmpty()
    )
    val confirmPrimary = stringResource(R.string.tu_confirm_caps)

    // 0: booster offer, 1: purchase confirmation, 2: purchase progress and result
    when (state.state) {
        // Step 0 falls back to default strings when life or its title or description is null. The
        // close icon calls onGetClick. The continue button, wired as `dismiss`, only advances to
        // step 1 and does not buy anything.
        0 -> {
            UnitedBoosterContent(
                title = life?.title ?: stringResource(R.string.tu_best_wishes),
                message = life?.desc
                    ?: stringResource(R.string.tu_you_fail_while_playing_better_luck_next_time),
                continueText = stringResource(
                    R.string.tu_continue_the_game_with,
                    formatAmount(life?.price).orEmpty()
                ),
                modifier = modifier,
                lifeCount = lifeCount,
                padding = pad,
                close = onGetClick,
                dismiss = {
                    model.nextStep()
                },
            )
        }

        // Locale.ROOT keeps the uppercase label independent of the device locale, for example the
        // Turkish dotted i. Dismissing here calls onGetClick, the same as closing in step 0.
        1 -> {
            UnitedGameConfirm(
                confirmTitle,
                confirmMessage,
                confirmPrimary.uppercase(Locale.ROOT),
                modifier.fillMaxWidth(pad),
                Modifier.background(color_social_blue, RoundedCornerShape(5.dp)),
                confirmButtonTextStyle(),
                onDismiss = onGetClick,
                onConfirm = {
                    model.nextStep()
                    model.purchase(life?.price)
                },
            )
        }

        2 -> {
            // Precedence is loading, then lowBalance, then the result alert. If none of these
            // applies, step 2 composes nothing.
            if (state.loading) {
                CircularProgressIndicator(modifier)
            } else if (state.lowBalance) {
                // The low-balance callback ignores its argument and only calls onGetClick.
                UnitedLowBalance(modifier, { _ ->
                    onGetClick()
                }, onAlertDismiss)
            } else {
                // A success alert takes precedence over a failure alert.
                val alert =
                    state.success ?: state.alert

                if (alert != null) {
                    // With key Unit, the effect runs once each time this branch enters
                    // composition, not on every recomposition. Tracking fires only when there is
                    // no success, with the price and the flags true and false.
                    LaunchedEffect(Unit) {
                        if (state.success == null) {
                            model.trackPurchase(life?.price, true, false)
                        }
                    }

                    // The background is green for success and red otherwise. The confirm and
                    // dismiss callbacks below behave the same way.
                    UnitedGameConfirm(
                        alert.title.orEmpty(),
                        alert.message.orEmpty(),
                        stringResource(R.string.okay_caps),
                        modifier.fillMaxWidth(pad),
                        Modifier.background(color_social_blue, RoundedCornerShape(5.dp)),
                        confirmButtonTextStyle(),
                        if (state.success != null) R.drawable.ic_united_popup_bg_green
                        else R.drawable.ic_united_popup_bg_red,
                        {
                            // On failure, clearing the alert first means returning to this screen
                            // does not show the stale alert again. Then the flow hands back
                            // through onGetClick. On success it calls onClose.
                            if (state.success == null) {
                                model.clearAlert()
                                onGetClick()
                            } else {
                                onClose()
                            }
                        },
                        {
                            if (state.success == null) {
                                model.clearAlert()
                                onGetClick()
                            } else {
                                onClose()
                            }
                        },
                    )
                }
            }
        }

        else -> {
        }
    }
}

/**
 * The default background depends on lifeCount: 2 gives the lighting art, 3 the thingyan art, and
 * null, 1 or anything else gives the red one. With imageSize 160, the foreground is 160dp square
 * at the top centre. The background, content column and close icon all start 80dp down, so the
 * foreground overlaps the card's upper half.
 */
@Composable
private fun UnitedBoosterContent(
    title: String,
    message: String,
    continueText: String,
    modifier: Modifier = Modifier,
    lifeCount: Int? = null,
    padding: Float = 0.75f,
    @DrawableRes imageResBackground: Int = when (lifeCount) {
        2 -> R.drawable.ic_united_popup_bg_lighting
        3 -> R.drawable.ic_united_popup_bg_thingyan
        else -> R.drawable.ic_united_popup_bg_red
    },
    @DrawableRes imageResForeground: Int = R.drawable.ic_united_cat_best_wishes,
    imageSize: Int = 160,
    close: () -> Unit = {},
    dismiss: () -> Unit = {},
) {
    // Holds the measured pixel size of the background image. It is 0x0 until the first layout
    // pass, so on the first frame the content column has zero width. It then recomposes at the
    // measured width.
    var size by remember { mutableStateOf(IntSize(0, 0)) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Image(
            painterResource(imageResBackground),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned {
                    // onGloballyPositioned comes before both padding modifiers, so the stored size
                    // is the full image layout, padding included. This makes the column the same
                    // width as the card.
                    size = it.size
                }
                .padding(top = (imageSize / 2).dp)
                .padding(6.dp),
            contentScale = ContentScale.FillWidth
        )
        // Fixed square foreground, pinned TopCenter so it overlaps the card's top edge.
        Image(
            painterResource(imageResForeground),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(imageSize.dp),
            contentScale = ContentScale.FillHeight
        )

        // Content column matches the measured width of the background image
        Column(
            modifier = Modifier
                .width(size.widthToDp())
                .padding(top = (imageSize / 2).dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Pushes the title below the overlapping foreground. Integer division gives 160 / 3 =
            // 53dp.
            Spacer(modifier = Modifier.height((imageSize / 3).dp))
            // The title uses the caller's width fraction and a single line. The message below
            // always uses 0.75 and wraps without a line limit.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(padding),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = color_sweet_pink,
                    fontSize = 24.sp,
                    fontWeight = FontWeight(900),
                    fontFamily = atomVisCfExtraBoldFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            )

            // The message has no maxLines, so a long description makes the card taller.
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(0.75f),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = atomVisCfMediumFontFamily,
                    textAlign = TextAlign.Center
                )
            )

            Spacer(
                modifier = Modifier.height(4.dp)
            )

            // The button's width fraction follows `padding`. Its click runs `dismiss`, which
            // UnitedBooster uses to advance the step.
            BoosterContinueButton(
                continueText,
                pad = padding,
                onClick = dismiss,
            )

            // Bottom spacing inside the card. The Column is aligned BottomCenter, so this keeps
            // the button off the card's lower edge.
            Spacer(
                modifier = Modifier.height(8.dp)
            )
        }

        /**
         * Close Button
         * */
        Image(
            painterResource(R.drawable.ic_united_close_red),
            null,
            modifier = Modifier
                .padding(top = (imageSize / 2).dp)
                .height(40.dp)
                .align(Alignment.TopEnd)
                .clickable(onClick = close),
        )
    }
}
