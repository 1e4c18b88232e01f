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
    // A passed tab wins over the tag slug. Lowercasing with Locale.ROOT keeps the key independent
    // of the device locale.
    val b1 = selectedTab?.lowercase(Locale.ROOT) ?: tag?.slug
    val c1 = dataState2.value?.get(index)
    // Without a star status model, or before the flow first emits, pointWithExtra stays null.
    val pointWithExtra = model?.pointWithExtraFlow(c1?.offerId.toString(), c1?.offerPrice ?: 0.0, b1)
        ?.collectAsState(initial = null)
    PackComponent(
        packData = dataState2.value?.get(index),
        extra = pointWithExtra?.value
    )
}
