package unnamed

import mm.cws.telenor.app.data.model.StarDataSchema.StarStatus

/** The star-points card (StarInfoAdapter): the user's star status and the tap on its info button. */
interface StarInfoCallback {
    fun openLoyaltyPage()

    fun getStarStatus(): StarStatus?
}
