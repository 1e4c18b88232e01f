/*
 * Draws a rounded, clickable chip with a small icon followed by a text label. The isSelected flag
 * picks the background colour, the icon tint, the text colour and the text style, so the chip has
 * two looks. The two previews show the same chip in each state.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.data.model.ImageUrl

/**
 * Both colour pairs default to theme colours, and the selected ones apply only while isSelected is
 * true; onClick does nothing unless a caller supplies one.
 */
@Composable
fun SubCategoryChip(
    modifier: Modifier = Modifier,
    title: String,
    imageUrl: ImageUrl?,
    errorResId: Int? = null,
    isSelected: Boolean = false,
    onClick: () -> Unit = {},
    selectedColor: Color = Color.White,
    unSelectedColor: Color = color_deep_blue,
    selectedBackgroundColor: Color = color_social_blue,
    unSelectedBackgroundColor: Color = color_pale_dark_blue
) {
    // Clip comes before clickable and background so that the ripple and the fill stay inside the
    // 30dp rounded shape, and the padding comes after background so the padded area is filled too.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(30.dp))
            .clickable(onClick = onClick)
            .background(
                if (isSelected) selectedBackgroundColor
                else unSelectedBackgroundColor
            )
            .padding(horizontal = 10.dp, vertical = 6.5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 16dp size includes the 4dp end and 1dp bottom padding, so the image itself gets 12dp
        // by 15dp.
        AtomImageView(
            imageUrl,
            Modifier
                .size(16.dp)
                .padding(end = 4.dp, bottom = 1.dp),
            drawableId = errorResId,
            tint = if (isSelected) selectedColor else unSelectedColor,
            contentDescription = "icon"
        )
        // The explicit color and fontSize take precedence over the same values in whichever style
        // is chosen.
        Text(
            title,
            color = if (isSelected) selectedColor
            else unSelectedColor,
            fontSize = 14.sp,
            style = if (isSelected) atomVisCfMediumTextStyle
            else atomVisCfMediumFontWeight600TextStyle,
        )
    }
}

@Preview
@Composable
private fun SubCategoryChipPreview() {
    SubCategoryChip(
        title = "Title",
        imageUrl = null,
        errorResId = R.drawable.ic_arrow_up_down,
        isSelected = true
    )
}

@Preview
@Composable
private fun SubCategoryChipUnSelectedPreview() {
    SubCategoryChip(
        title = "Title",
        imageUrl = null,
        errorResId = R.drawable.ic_arrow_up_down,
        isSelected = false
    )
}
