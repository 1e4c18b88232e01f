/*
 * Shows the pack at one grid position in the shared packs state, adding an extra value collected
 * from the star status view model's flow for that pack's offer id, price and tab key.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import java.util.Locale

import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import mm.cws.telenor.app.mvp.model.shop.tagPacksv5.Tag
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel

@Composable
internal fun TagPackItemContent(
    selectedTab: String?,
    tag: Tag?,
    dataState2: State<List<PackData>?>,
    model: StarStatusSharedViewModel?,
    index: Int
) {
    // The lowercased selected tab wins; otherwise the tag's slug is used.
    val tabKey = selectedTab?.lowercase(Locale.ROOT) ?: tag?.slug
    val pack = dataState2.value?.get(index)
    val pointWithExtra = model?.pointWithExtraFlow(pack?.offerId.toString(), pack?.offerPrice ?: 0.0, tabKey)
        ?.collectAsState(initial = null)
    PackComponent(
        packData = dataState2.value?.get(index),
        extra = pointWithExtra?.value
    )
}
