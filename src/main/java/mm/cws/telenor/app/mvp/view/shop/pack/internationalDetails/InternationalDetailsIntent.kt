/*
 * The three actions passed to InternationalDetailsViewModel.onIntent: retrying, choosing a country
 * and dismissing.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.internationalDetails

import unnamed.CountryItem

sealed interface InternationalDetailsIntent {
    object Retry : InternationalDetailsIntent
    data class OnSelectCountry(val country: CountryItem) : InternationalDetailsIntent
    object Dismiss : InternationalDetailsIntent
}
