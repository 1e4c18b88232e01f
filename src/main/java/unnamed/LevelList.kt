/*
 * Renders up to three game levels as a vertical list of rounded gradient cards, one card for each
 * non-null level slot in a LevelInfo. LevelList picks which slots appear and sends each card's tap
 * to the caller as that card's Level, while LevelItem draws one card. Every colour, icon and image
 * choice on a card follows from level.isLock. No state is kept here, so a card changes look only
 * when it is recomposed with new Level data.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontFamily
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pale_breeze_blue
import mm.cws.telenor.app.game.united.data.model.Level
import mm.cws.telenor.app.game.united.data.model.LevelInfo

/**
 * Draws one card as a Box that stacks the gradient Row under a cat image. Both side images always
 * take up layout space and only their alpha flips, so a card keeps the same size whether locked or
 * not. Only the play/unlock image is clickable, not the whole card.
 */
@Composable
private fun LevelItem(
    level: Level,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The cat image is drawn after the Row, so it lies on top of the card and is centred in this
    // Box.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The top padding comes before clip and background, so the 8dp gap stays outside the
        // rounded fill. A locked card passes the same pale colour twice, which gives a flat fill
        // through the gradient brush.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .clip(RoundedCornerShape(20.dp))
                // Backgrounds
                .background(
                    brush = Brush.horizontalGradient(
                        colors = if (level.isLock)
                            listOf(color_pale_breeze_blue, color_pale_breeze_blue)
                        else
                            listOf(Color(0xFF80DFF7), Color(0xFF2151FB))
                    )
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left Icon
            Image(
                painter = painterResource(R.drawable.ic_united_level_lock),
                contentDescription = null,
                modifier = Modifier
                    .weight(1f)
                    .height(132.dp)
                    .padding(vertical = 16.dp)
                    .padding(start = 16.dp),
                contentScale = ContentScale.FillHeight,
                alpha = if (level.isLock) 1f else 0f
            )

            // With weights 1f and 2f, the text column gets two thirds of the row. For example, a
            // 300dp row gives a 100dp icon slot and a 200dp column.
            Column(
                modifier = Modifier
                    .weight(2f)
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Texts
                Text(
                    text = "Level ${level.id}",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = if (level.isLock) color_deep_blue else Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = atomVisCfMediumFontFamily
                    )
                )
                // A null title shows as an empty string, but this Text still keeps its padding and
                // line height, so the layout does not shift.
                Text(
                    text = level.title ?: "",
                    modifier = Modifier.padding(start = 4.dp, bottom = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = if (level.isLock) color_deep_blue else Color.White,
                        fontSize = 25.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = atomVisCfBoldFontFamily
                    )
                )
                // Play Icon
                Image(
                    painter = painterResource(if (level.isLock) R.drawable.ic_united_level_unlock else R.drawable.ic_united_level_play),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(if (level.isLock) 0.64f else 0.54f)
                        .clickable(onClick = onClick),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
        // The cat is shown only for unlocked levels. The lock icon on the left is shown only for
        // locked ones, so only one of the two is visible at a time.
        Image(
            painter = painterResource(R.drawable.ic_united_level_cat),
            contentDescription = null,
            modifier = Modifier
                .height(132.dp)
                .padding(start = 16.dp),
            contentScale = ContentScale.FillHeight,
            alpha = if (level.isLock) 0f else 1f
        )
    }
}

/**
 * Lists the levels of one LevelInfo and forwards taps through onLevelClick.
 */
@Composable
fun LevelList(
    levelInfo: LevelInfo,
    modifier: Modifier = Modifier,
    onLevelClick: (Level) -> Unit = {}
) {
    // The spacedBy alignment centres the cards vertically when they do not fill the list's height.
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)
    ) {
        // The slots are checked in the fixed order 1, 2, 3, and a null slot is skipped. With only
        // level2 and level3 set, the list shows two cards, and with all three null it is empty.
        // Items have no keys, so they are tracked by position.
        if (levelInfo.level1 != null) {
            // The tap passes the same Level object that is shown even when it is locked, so any
            // handling of locked levels is left to onLevelClick.
            item { LevelItem(levelInfo.level1, onClick = { onLevelClick(levelInfo.level1) }) }
        }
        if (levelInfo.level2 != null) {
            item { LevelItem(levelInfo.level2, onClick = { onLevelClick(levelInfo.level2) }) }
        }
        if (levelInfo.level3 != null) {
            item { LevelItem(levelInfo.level3, onClick = { onLevelClick(levelInfo.level3) }) }
        }
    }
}
