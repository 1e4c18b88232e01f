/*
 * Defines the closed set of user actions on the international pack screen, so a `when` over them
 * can be exhaustive. Actions with no input are singleton objects, and those that need input carry
 * it as data-class fields.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.international

import androidx.compose.ui.text.input.TextFieldValue
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import mm.cws.telenor.app.point_system.data.model.PointWithExtra
import unnamed.Country
import unnamed.EplImageItemViewData

sealed interface InternationalEvent {

    object OnBackPressed : InternationalEvent

    object Init : InternationalEvent

    data class OnClickCountry(val country: Country) : InternationalEvent

    object OnRetryClicked : InternationalEvent

    object OnSearchClicked : InternationalEvent

    /**
     * Carries the whole TextFieldValue rather than just the string, so the selection and cursor
     * position travel with the text.
     */
    data class SearchTextChanged(
        val textFieldValue: TextFieldValue
    ) : InternationalEvent

    data class OnSearchBoxFocused(val isFocused: Boolean) : InternationalEvent

    data class OnClickBuy(
        val pack: PackData?,
        val pointWithExtra: PointWithExtra?
    ) : InternationalEvent

    data class OnClickPack(
        val pack: PackData?,
        val pointWithExtra: PointWithExtra?
    ) : InternationalEvent
    data class OnClickSubCategory(val tab: String) : InternationalEvent

    data class OnClickBanner(val eplImageItemViewData: EplImageItemViewData?) : InternationalEvent
}
