package unnamed

import mm.cws.telenor.app.point_system.ui.point_details.PointDetailsFragment

/** Sets the rewards list's injected fields (its analytics). */
interface PointDetailsFragmentInjector {
    fun injectPointDetailsFragment(fragment: PointDetailsFragment)
}
