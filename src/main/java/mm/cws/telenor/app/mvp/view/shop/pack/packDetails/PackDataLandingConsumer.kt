/*
 * Forwards each received pack to the landing view model as its selection, passing null as the
 * second argument.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import mm.cws.telenor.app.mvp.view.shop.pack.landing.PackLandingViewModel

internal fun packDataLandingConsumer(packLandingViewModel: PackLandingViewModel): (PackData) -> Unit = {
    packLandingViewModel.selectPack(it, null)
}
