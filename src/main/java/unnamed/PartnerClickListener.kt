package unnamed

import mm.cws.telenor.app.mvp.model.telenor_zay.PartnerX

/** A partner tapped in the marketplace ("Zay") lists: its offer details, or its link at once. */
interface PartnerClickListener {
    fun onPartnerSelected(partner: PartnerX, categoryName: String)

    fun onPartnerLinkClick(partner: PartnerX)
}
