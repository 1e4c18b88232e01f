package unnamed

import mm.cws.telenor.app.mvp.model.telenor_zay.PartnerX

/**
 * A partner tapped in the partners' lists: in the marketplace ("Zay") its offer details or its link
 * at once; in the wellness and classroom academy the partner (its own PartnerX type) with its
 * category's name. Each screen hears the taps of its own lists.
 */
interface PartnerClickListener {
    fun onPartnerSelected(partner: PartnerX, categoryName: String) {}

    fun onPartnerLinkClick(partner: PartnerX) {}

    fun onPartnerClick(partner: Any, catName: String) {}
}
