/*
 * Finds the first offer whose fnfType equals the account's fnfType; any missing piece or no match
 * gives null.
 */
package unnamed

import mm.cws.telenor.app.mvp.model.fnf.FnfAttribute
import mm.cws.telenor.app.mvp.model.fnf.FnfOffer

object OfferFinder {
    fun find(attribute: FnfAttribute?): FnfOffer? {
        val attr = attribute ?: return null
        val fnfType = attr.accountManage?.fnfType ?: return null
        val fnfOfferList = attr.fnfOfferList ?: return null

        return fnfOfferList.find { it.fnfType == fnfType }
    }
}
