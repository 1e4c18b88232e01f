/*
 * Builds a coroutine body for when a pack is selected but no points are loaded yet. It requests
 * points with extra for that pack from the star status view model and collects the flow into the
 * landing view model.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import mm.cws.telenor.app.mvp.view.shop.pack.landing.PackLandingViewModel
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel

internal fun starStatusCollectCoroutine(
    pointWithExtraState: State<*>,
    starStatusViewModel: StarStatusSharedViewModel?,
    packState: State<PackData?>,
    packLandingViewModel: PackLandingViewModel
): suspend CoroutineScope.() -> Unit = {
    // Star points are only requested while none are loaded for the selected pack.
    if (packState.value != null && pointWithExtraState.value == null) {
        // With a null view model nothing is collected. collect suspends this coroutine for as long
        // as the flow keeps emitting.
        starStatusViewModel
            ?.getPointWithExtra(
                packState.value?.offerId.toString(),
                packState.value?.offerPrice ?: 0.0,
                packState.value?.packCategory
            )
            ?.collect(pointExtraCollector(packLandingViewModel))
    }
}
