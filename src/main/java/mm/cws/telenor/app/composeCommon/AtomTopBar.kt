package mm.cws.telenor.app.composeCommon

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import mm.cws.telenor.app.R
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 *
 * TopAppBar з кастомним заголовком по центру, іконкою "назад" ліворуч
 * та іншими параметрами.
 *
 * Приклад використання:
 *
 * ```
 * AtomTopBar(
 *     title = "My Title",
 *     enableBackButton = false,
 *     onBackClick = { /* implementation */ }
 * )
 * ```
 *
 * ### Параметри
 *
 *  * [title] – текст заголовка, що відображається по центру;
 *  * [onBackClick] – лямбда-функція, яка виконується при натисканні на іконку "назад";
 *  * [modifier] – модифікатор (Modifier) для заголовка та спейсера праворуч;
 *  * [enableBackButton] – прапорець, що показує, чи потрібно відображати іконку "назад" (за замовчуванням true);
 *  * [elevation] – тінь під AppBar'ом;
 *  * [titleColor] – колір тексту заголовка;
 *  * [iconsColor] – колір іконки "назад";
 *  * [backgroundColor] – колір фону AppBar'у;
 *
 * Для прикладу непрозорого бектроню та бліого заголовку передайте наступні значення:
 *
 * ```
 * AtomTopBar(
 *     title = "My Title",
 *     enableBackButton = false,
 *     onBackClick = { /* implementation */ },
 *     titleColor = Color.White,
 *     backgroundColor = color_deep_blue,
 * )
 * ```
 *
 */

@Composable
fun AtomTopBar(
    modifier: Modifier = Modifier,
    title: String,
    onBackClick: () -> Unit,
    enableBackButton: Boolean = true,
    elevation: Dp = 0.dp,
    titleColor: Color = color_deep_blue,
    iconsColor: Color = color_deep_blue,
    backgroundColor: Color = Color.Transparent,
) {

    // The caller's modifier goes to both the title text and the right spacer, not to the bar, so
    // any size or padding set here affects both.
    TopAppBar(
        title = {
            Text(
                modifier = modifier.fillMaxWidth(),
                text = title,
                color = titleColor,
                fontSize = 18.sp,
                style = atomVisCfBoldTextStyle,
                textAlign = TextAlign.Center,
            )
        },
        navigationIcon = {
            if (enableBackButton) {
                // When enableBackButton is false the navigation slot stays empty and onBackClick
                // can never fire.
                IconButton(
                    onClick = { onBackClick() }
                ) {
                    // The tint comes from iconsColor, which defaults to the same colour as the
                    // title but is set separately.
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = stringResource(R.string.back),
                        tint = iconsColor
                    )
                }
            }
        },
        actions = {
            /** Спейсер, щоб текст заголовку був по центру */
            Spacer(modifier = modifier.size(65.dp, 10.dp))
        },
        backgroundColor = backgroundColor,
        elevation = elevation,
    )
}


/**
 * Shows the bar with default colours and back button, in light and dark modes.
 */
@PreviewLightDark
@Composable
fun AtomTopBarPreview() {
    AtomTheme {
        AtomTopBar(
            title = "My Title",
            onBackClick = {}
        )
    }
}
