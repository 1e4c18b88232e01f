/*
 * A function object that sends a pie capsule click, with the clicked item and the nullable pie
 * data, to HomeFragment.onPieCapsuleClicked.
 */
package mm.cws.telenor.app.home

import mm.cws.telenor.app.mvp.model.balance.HomebalancePacksPieDataPacksPieData
import mm.cws.telenor.app.mvp.model.balance.HomebalancePacksPieDataPacksPieDataData

internal class PieCapsuleClickReference(receiver: Any) :
    Function2<HomebalancePacksPieDataPacksPieDataData, HomebalancePacksPieDataPacksPieData?, Unit> {
    @JvmField
    val receiver: Any = receiver

    fun dispatchPieCapsuleClick(
        p0: HomebalancePacksPieDataPacksPieDataData,
        data: HomebalancePacksPieDataPacksPieData?,
    ) {
        (receiver as HomeFragment).onPieCapsuleClicked(p0, data)
    }

    override operator fun invoke(p1: HomebalancePacksPieDataPacksPieDataData, p2: HomebalancePacksPieDataPacksPieData?) {
        dispatchPieCapsuleClick(p1, p2)
    }
}
