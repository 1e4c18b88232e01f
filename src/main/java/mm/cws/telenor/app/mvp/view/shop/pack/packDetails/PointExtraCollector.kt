/*
 * Flow collector that stores each non-null points-with-extra value in the landing view model. Null
 * emissions are dropped, and the stored value stays unchanged.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import kotlinx.coroutines.flow.FlowCollector
import mm.cws.telenor.app.mvp.view.shop.pack.landing.PackLandingViewModel
import mm.cws.telenor.app.point_system.data.model.PointWithExtra

internal fun pointExtraCollector(packLandingViewModel: PackLandingViewModel): FlowCollector<PointWithExtra?> =
    FlowCollector { extra ->
        if (extra != null) {
            packLandingViewModel.setPointWithExtra(extra)
        }
    }
