/*
 * Shows a centered string resource followed by the given text as an underlined span in a different
 * color. Only clicks that land on that span call onClickLink.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue

@Composable
fun NoSuchCountryContent(text: String, onClickLink: () -> Unit) {


    val builder = buildAnnotatedString {
        append(stringResource(id = R.string.no_roaming_package_for_this_country))
        append(" ")
        withStyle(
            style = SpanStyle(
                color = color_social_blue,
                textDecoration = TextDecoration.Underline
            )
        ) {
            // The text serves as both the annotation tag and its value. Because the text is
            // appended last, the annotation covers exactly that span.
            pushStringAnnotation(tag = text, annotation = text)
            append(text)
        }
    }

    ClickableText(
        text = builder,
        style = TextStyle.Default.copy(color = color_deep_blue, textAlign = TextAlign.Center),
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        onClick = { index: Int ->
            builder.getStringAnnotations(index, index).firstOrNull()?.let {
                onClickLink.invoke()
            }
        }
    )
}
