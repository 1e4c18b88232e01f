/*
 * A collapsible terms section: tapping the header row or its icon flips a saved expanded flag,
 * passes the new value to onExpandedChange, and animates a justified description in or out below
 * the header. The flag lives in rememberSaveable, so initialExpanded only seeds it on first
 * composition and the value survives recreation through saved state. An optional divider closes
 * the section, and two previews render the expanded and collapsed forms.
 */
package mm.cws.telenor.app.composeCommon

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import unnamed.Dividers

@Composable
fun TermsAndConditionsButton(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    @DrawableRes iconExpand: Int = R.drawable.icon_plus,
    @DrawableRes iconCollapse: Int = R.drawable.icon_minus,
    iconColor: Color = color_social_blue,
    initialExpanded: Boolean = false,
    enableDivider: Boolean = true,
    descriptionLineHeight: TextUnit = TextUnit.Unspecified,
    onExpandedChange: (Boolean) -> Unit = {}
) {
    // Because of rememberSaveable, a later change to initialExpanded from the caller is ignored
    // once the state exists.
    var isExpanded by rememberSaveable { mutableStateOf(initialExpanded) }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The whole row is clickable, and the callback receives the value after the flip: a
        // collapsed section tapped once reports true. A tap on the icon is consumed by the
        // IconButton's own handler, so it toggles once rather than twice.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = {
                    isExpanded = !isExpanded
                    onExpandedChange(isExpanded)
                }),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives the title all width left after the icon, so a long title wraps
            // instead of pushing the icon out of the row.
            Text(
                text = title,
                style = atomVisCfMediumFontWeight600TextStyle,
                color = color_social_blue,
                fontSize = 14.sp,
                modifier = Modifier.weight(1f)
            )
            IconButton(
                onClick = {
                    isExpanded = !isExpanded
                    onExpandedChange(isExpanded)
                },
                modifier = Modifier.size(16.dp)
            ) {
                // The painter and content description follow the current state: while expanded it
                // shows iconCollapse, the action a tap would take.
                Icon(
                    painter = painterResource(
                        if (isExpanded) iconCollapse else iconExpand
                    ),
                    contentDescription = if (isExpanded) "Collapse section" else "Expand section",
                    modifier = Modifier.size(16.dp),
                    tint = iconColor
                )
            }
        }

        // Enter and exit each pair a size change with a fade over the same 300 ms, so height and
        // opacity move together; the content stays composed until the exit animation ends.
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically(animationSpec = tween(300)) +
                    fadeIn(animationSpec = tween(300)),
            exit = shrinkVertically(animationSpec = tween(300)) +
                    fadeOut(animationSpec = tween(300))
        ) {
            Column {
                // The spacer sits inside the animated block, so the 16 dp gap appears and
                // disappears with the description instead of staying under a collapsed header.
                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = description,
                    fontSize = 14.sp,
                    color = color_deep_blue,
                    fontFamily = atomVisCfMediumFontFamily,
                    textAlign = TextAlign.Justify,
                    lineHeight = descriptionLineHeight
                )
            }
        }
        // The divider lies outside AnimatedVisibility, so it is always drawn 16 dp below the
        // header or description and slides down as the section expands.
        if (enableDivider) {
            Dividers.Horizontal(
                Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                1.dp,
                color_border
            )
        }
    }
}


@Preview
@Composable
private fun PreviewTermsAndConditionsButtonExpanded() {
    AtomTheme {
        // Starts expanded with the default line height, showing the open layout.
        TermsAndConditionsButton(
            modifier = Modifier.padding(20.dp),
            title = "Example Product",
            description = "This set of expressed conditions shall be governed by and constructed in accordance with the law of the United States of America, or, at Example Co's sole election, the laws of the jurisdiction in which you reside.",
            initialExpanded = true,
            onExpandedChange = {}
        )
    }
}

@Preview
@Composable
fun PreviewTermsAndConditionsButtonCollapsed() {
    AtomTheme {
        // Starts collapsed with a 22 sp description line height, which only shows once the section
        // is tapped open in interactive preview.
        TermsAndConditionsButton(
            modifier = Modifier.padding(20.dp),
            title = "Example Product",
            description = "This set of expressed conditions shall be governed by and constructed in accordance with the law of the United States of America, or, at Example Co's sole election, the laws of the jurisdiction in which you reside.",
            descriptionLineHeight = 22.sp,
            initialExpanded = false,
            onExpandedChange = {}
        )
    }
}
