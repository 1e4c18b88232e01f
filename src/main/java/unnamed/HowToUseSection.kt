package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.point_system.data.model.response.RedeemHowToUseList

/** The coupon page's how-to-use steps: each item's title, then its link text when it has one. */
@Composable
fun HowToUseSection(modifier: Modifier, howToUse: RedeemHowToUseList) {
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        howToUse.forEach { item ->
            item.title?.let { Text(it) }
            item.linkText?.let { Text(it) }
        }
    }
}
