package mm.cws.telenor.app.composeCommon

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Atom Button Composable
 *
 * Displays a button with specified styles, sizes, and text properties.
 * Supports two types:
 *  - FILLED type:
 *    - By default, no borders are applied.
 *    - The [filledButtonBackgroundColor] parameter can be used to set a custom background color.
 *  - OUTLINED type:
 *    - Default is a transparent background with [color_social_blue] border color when enabled.
 *    - The [outlinedButtonBackgroundColor] parameter can be used to set a custom background color.
 *    - The [outlinedButtonBorderColor] parameter can be used to set a custom border color.
 *
 * @param modifier Modifier to apply to the button.
 * @param text The text content of the button.
 * @param onClick Lambda function to handle button click events.
 * @param style Button style ([AtomButtonStyle.FILLED] or [AtomButtonStyle.OUTLINED]). Default is [AtomButtonStyle.FILLED].
 * @param size Button size ([AtomButtonSize.REGULAR] or [AtomButtonSize.SMALLER]). Default is [AtomButtonSize.REGULAR].
 * @param textAllCaps Flag to capitalize all text in the button. Default is false.
 * @param maxLines Maximum number of lines for the button text. Default is 1 line.
 * @param textAlign Text alignment within the button. Default is [TextAlign.Unspecified].
 * @param enabled Flag to enable or disable the button. Default is true.
 * @param textAllCaps Make text available in all caps
 * @param isHeightWrapContent When it is true, the button height will expand according to its
 * content. Otherwise, it will have a minimum height, and can only grow beyond if content space
 * requirement is bigger. Default is false.
 * @param filledButtonBackgroundColor Borderless button background/fill color.
 * @param filledButtonContentColor Borderless button text color.
 * @param outlinedButtonBackgroundColor Outlined button background/fill color. Default is transparent.
 * @param outlinedButtonContentColor Outlined button text/content color.
 * @param outlinedButtonBorderColor Outlined button border color.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AtomButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    style: AtomButtonStyle = AtomButtonStyle.FILLED,
    size: AtomButtonSize = AtomButtonSize.REGULAR,
    enabled: Boolean = true,
    textAllCaps: Boolean = false,
    isHeightWrapContent: Boolean = false,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Unspecified,
    filledButtonBackgroundColor: Color = color_social_blue,
    filledButtonContentColor: Color = Color.White,
    outlinedButtonBackgroundColor: Color = Color.Transparent,
    outlinedButtonContentColor: Color = color_social_blue,
    outlinedButtonBorderColor: Color = color_social_blue,
) {
    // Button height
    val buttonHeight = when (size) {
        // These are minimums passed to heightIn, so taller content still makes the button grow.
        AtomButtonSize.REGULAR -> 41.dp
        AtomButtonSize.SMALLER -> 27.dp
    }

    // Button corner radius
    val buttonVerticalPadding = when (size) {
        // Used only as the corner radius of the button shape, not as padding.
        AtomButtonSize.REGULAR -> 5.dp
        AtomButtonSize.SMALLER -> 3.dp
    }

    // Text font size
    val textFontSize = when (size) {
        AtomButtonSize.REGULAR -> 16.sp
        AtomButtonSize.SMALLER -> 12.sp
    }

    // Content padding
    val defaultContentPadding = when (size) {
        // These paddings sit inside the minimum height. For example, a REGULAR button is 41dp high
        // with 8dp top and bottom, leaving 25dp for the text line. A SMALLER button is 27dp with
        // 2dp each side, leaving 23dp.
        AtomButtonSize.REGULAR -> PaddingValues(horizontal = 16.dp, vertical = 8.dp)
        AtomButtonSize.SMALLER -> PaddingValues(horizontal = 8.dp, vertical = 2.dp)
    }

    // rounded corner shapes
    val roundedCornerShape = RoundedCornerShape(buttonVerticalPadding)

    val defaultTypography = MaterialTheme.typography
    // Starts from the theme's button style so its other attributes carry over, and replaces only
    // the size and the font family.
    val buttonTypography = defaultTypography.button.copy(
        fontSize = textFontSize,
        fontFamily = atomVisCfBoldFontFamily
    )

    // Set from onTextLayout, so the first frame is always laid out as single-line and only
    // recomposes with the wrapped height after the text reports more than one line. With the
    // default maxLines of 1 the line count never exceeds 1, so this stays false.
    var isMultiline by remember { mutableStateOf(false) }

    // Button contents
    val content: @Composable () -> Unit = {
        Text(
            text = if (textAllCaps) text.uppercase() else text,
            onTextLayout = { result ->
                isMultiline = result.lineCount > 1
            },
            style = buttonTypography,
            maxLines = maxLines,
            textAlign = textAlign
        )
    }

    // Smaller buttons are not enlarged to the minimum touch target size
    val enforceMinimumTouchTarget = size != AtomButtonSize.SMALLER

    // Turning the enforcement off for SMALLER keeps the 27dp button at its own size instead of
    // being padded out to Material's 48dp minimum touch target. The local only reaches composables
    // inside this block.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides enforceMinimumTouchTarget) {
        when (style) {
            // A fixed minimum height applies only when the text fits on one line and the caller
            // has not asked for wrap-content. Otherwise the button grows with its text.
            AtomButtonStyle.FILLED -> {
                // Filled button
                Button(
                    onClick = onClick,
                    modifier = modifier.then(
                        if (!isMultiline && !isHeightWrapContent) Modifier.heightIn(min = buttonHeight)
                        else Modifier.wrapContentHeight()
                    ),
                    enabled = enabled,
                    shape = roundedCornerShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = filledButtonBackgroundColor,
                        contentColor = filledButtonContentColor,
                        disabledBackgroundColor = color_bright_slate,
                        disabledContentColor = filledButtonContentColor
                    ),
                    contentPadding = defaultContentPadding,
                    content = { content() }
                )
            }

            // Height follows the same rule as the filled button. The disabled state keeps the
            // caller's content color at 38% alpha and swaps the border to a fixed color.
            AtomButtonStyle.OUTLINED -> {
                // Outlined button
                OutlinedButton(
                    onClick = onClick,
                    modifier = modifier.then(
                        if (!isMultiline && !isHeightWrapContent) Modifier.heightIn(min = buttonHeight)
                        else Modifier.wrapContentHeight()
                    ),
                    enabled = enabled,
                    shape = roundedCornerShape,
                    border = BorderStroke(1.dp, if (enabled) outlinedButtonBorderColor else color_bright_slate),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = outlinedButtonBackgroundColor,
                        contentColor = outlinedButtonContentColor,
                        disabledContentColor = outlinedButtonContentColor.copy(alpha = 0.38f)
                    ),
                    contentPadding = defaultContentPadding,
                    content = { content() }
                )
            }
        }
    }
}

/**
 * Atom Button Composable
 *
 * Displays a button with specified styles, sizes.
 * Supports two types:
 *  - FILLED type:
 *    - By default, no borders are applied.
 *    - The [filledButtonBackgroundColor] parameter can be used to set a custom background color.
 *  - OUTLINED type:
 *    - Default is a transparent background with blue border color when enabled.
 *    - The [outlinedButtonBackgroundColor] parameter can be used to set a custom background color.
 *    - The [outlinedButtonBorderColor] parameter can be used to set a custom border color.
 *
 * @param modifier Modifier to apply to the button.
 * @param onClick Lambda function to handle button click events.
 * @param style Button style ([AtomButtonStyle.FILLED] or [AtomButtonStyle.OUTLINED]). Default is [AtomButtonStyle.FILLED].
 * @param size Button size ([AtomButtonSize.REGULAR] or [AtomButtonSize.SMALLER]). Default is [AtomButtonSize.REGULAR].
 * @param enabled Flag to enable or disable the button. Default is true.
 * @param filledButtonBackgroundColor Borderless button background/fill color.
 * @param filledButtonContentColor Borderless button text color.
 * @param outlinedButtonBackgroundColor Outlined button background/fill color. Default is transparent.
 * @param outlinedButtonContentColor Outlined button text/content color.
 * @param outlinedButtonBorderColor Outlined button border color.
 */
@Composable
fun AtomButton(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    style: AtomButtonStyle = AtomButtonStyle.FILLED,
    size: AtomButtonSize = AtomButtonSize.REGULAR,
    enabled: Boolean = true,
    filledButtonBackgroundColor: Color = Color(0XFF00AAFF),
    filledButtonContentColor: Color = Color.White,
    outlinedButtonBackgroundColor: Color = Color.Transparent,
    outlinedButtonContentColor: Color = Color(0XFF00AAFF),
    outlinedButtonBorderColor: Color = Color(0XFF00AAFF),
) {

    // Button height
    val buttonHeight = when (size) {
        AtomButtonSize.REGULAR -> 41.dp
        AtomButtonSize.SMALLER -> 27.dp
    }

    // Button corner radius
    val buttonVerticalPadding = when (size) {
        AtomButtonSize.REGULAR -> 5.dp
        AtomButtonSize.SMALLER -> 3.dp
    }

    // Text font size
    val textFontSize = when (size) {
        AtomButtonSize.REGULAR -> 16.sp
        AtomButtonSize.SMALLER -> 12.sp
    }

    // Content padding
    val defaultContentPadding = when (size) {
        AtomButtonSize.REGULAR -> PaddingValues(horizontal = 16.dp, vertical = 8.dp)
        AtomButtonSize.SMALLER -> PaddingValues(horizontal = 8.dp, vertical = 2.dp)
    }

    // rounded corner shapes
    val roundedCornerShape = RoundedCornerShape(buttonVerticalPadding)

    // This overload does not override the touch-target enforcement, so a SMALLER button here
    // follows whatever the surrounding composition provides. Material enables it by default, which
    // enlarges the button to 48dp. Height is always at least buttonHeight, since the caller's
    // content is not measured for wrapping.
    when (style) {
        // When disabled, the background switches to a fixed color regardless of
        // filledButtonBackgroundColor, while the content color stays the same as when enabled.
        AtomButtonStyle.FILLED -> {
            // Filled button
            Button(
                onClick = onClick,
                modifier = modifier.heightIn(min = buttonHeight),
                enabled = enabled,
                shape = roundedCornerShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = filledButtonBackgroundColor,
                    contentColor = filledButtonContentColor,
                    disabledBackgroundColor = Color(0XFFCFDBD5),
                    disabledContentColor = filledButtonContentColor
                ),
                contentPadding = defaultContentPadding,
                content = { content() }
            )
        }

        // Disabled styling matches the text overload: 38% alpha content and a fixed border color.
        AtomButtonStyle.OUTLINED -> {
            // Outlined button
            OutlinedButton(
                onClick = onClick,
                modifier = modifier.heightIn(min = buttonHeight),
                enabled = enabled,
                shape = roundedCornerShape,
                border = BorderStroke(1.dp, if (enabled) outlinedButtonBorderColor else Color(0XFFCFDBD5)),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = outlinedButtonBackgroundColor,
                    contentColor = outlinedButtonContentColor,
                    disabledContentColor = outlinedButtonContentColor.copy(alpha = 0.38f)
                ),
                contentPadding = defaultContentPadding
            ) {
                content()
            }
        }
    }
}

/**
 * Provide Preview for [AtomButton] of Style [AtomButtonStyle.FILLED]
 * */
@Preview(name = "Regular Filled Button")
@Composable
private fun PreviewRegularFilledButton() {
    // Wrapping the button in MaterialTheme gives the preview the theme that
    // MaterialTheme.typography and the button defaults read from.
    MaterialTheme {
        AtomButton(
            text = "Submit",
            onClick = { }
        )
    }
}

/**
 * Provide Preview for [AtomButton] of Style [AtomButtonStyle.OUTLINED]
 * */
@Preview(name = "Smaller Outlined Button")
@Composable
private fun PreviewSmallerOutlinedButton() {
    // Shows the SMALLER size with touch-target enforcement turned off, so the preview renders at
    // its own 27dp minimum height.
    MaterialTheme {
        AtomButton(
            size = AtomButtonSize.SMALLER,
            style = AtomButtonStyle.OUTLINED,
            onClick = { },
            text = "Check now"
        )
    }
}
