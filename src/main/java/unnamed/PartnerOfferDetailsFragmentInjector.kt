package unnamed

import mm.cws.telenor.app.mvp.view.telenor_zay.PartnerOfferDetailsFragment

/** The fragment component's injector of a marketplace partner's offer (HiltTelenorZayParentBase). */
interface PartnerOfferDetailsFragmentInjector {
    fun inject(fragment: PartnerOfferDetailsFragment)
}
