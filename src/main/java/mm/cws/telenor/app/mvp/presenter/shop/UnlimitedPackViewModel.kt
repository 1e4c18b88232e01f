/*
 * Declares a view model that adds no members and hands its point repository to
 * StarStatusSharedViewModel.
 */
package mm.cws.telenor.app.mvp.presenter.shop

import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import unnamed.PointRepository

class UnlimitedPackViewModel(private val pointRepo: PointRepository): StarStatusSharedViewModel(pointRepo) {
}
