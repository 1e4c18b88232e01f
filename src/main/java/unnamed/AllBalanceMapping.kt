package unnamed

import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.UiText
import mm.cws.telenor.app.mvp.model.UserType
import mm.cws.telenor.app.mvp.model.balance.PacksPieList
import mm.cws.telenor.app.mvp.model.home.all_balance.AllBalanceDataAttribute
import java.text.DecimalFormat

/** Runs [block] with [list] when it holds anything. */
fun <T> ifNotEmpty(list: List<T>, block: (List<T>) -> Unit) {
    if (list.isNotEmpty()) block(list)
}

/**
 * The main balance of the all-balance answer, or null when it has none. [userType] is the stored
 * pay type ("POSTPAID"); [isKyoThone] whether Kyo Thone is offered to this number.
 */
fun buildHeader(balance: AllBalanceDataAttribute, userType: String?, isKyoThone: Boolean): BalanceHeaderUiState? {
    val main = balance.mainBalance ?: return null
    return BalanceHeaderUiState(
        amount = DecimalFormat("#,##0.##").format(main.value ?: 0),
        currency = main.currency.orEmpty(),
        isPostpaid = userType == UserType.POSTPAID.toString(),
        isKyoThone = isKyoThone && main.isKyoThone == true,
    )
}

/**
 * One group of [type] from the server's packs: rate cutters, VAS and auto-renewing packs can be
 * unsubscribed, the other packs bought again when the server allows it.
 */
fun buildSubItem(packs: List<PacksPieList>, type: AllBalanceType): BalanceGroupUiState {
    val unsubscribable = type == AllBalanceType.SpecialRate || type == AllBalanceType.VAS || type == AllBalanceType.AutoRenew
    return BalanceGroupUiState(type, packs.map { pack ->
        val action = when {
            unsubscribable -> BalanceButtonAction.UNSUBSCRIBE
            pack.buyAgain == 1 -> BalanceButtonAction.BUY_AGAIN
            else -> BalanceButtonAction.NONE
        }
        val amount = pack.convertRemainingAmount ?: pack.remainingAmount?.toDouble()
        BalanceSubItemUiState(
            offerId = pack.offerId,
            title = pack.title,
            amount = UiText.DynamicString(amount?.let { DecimalFormat("#,##0.##").format(it) }.orEmpty()),
            unit = UiText.DynamicString(pack.remainingUnit ?: pack.unit),
            validityText = UiText.DynamicString(pack.expireAt),
            isValidityExpired = pack.isShalSubooExpired == 1,
            buttonAction = action,
            buttonText = UiText.StringResource(if (action == BalanceButtonAction.UNSUBSCRIBE) R.string.unsubscribe else R.string.buy_again),
            allBalanceType = type,
        )
    })
}
