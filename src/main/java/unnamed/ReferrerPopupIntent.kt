package unnamed

/**
 * What the referral popup does next: show a request's status, or open the referral dialog with a
 * number to prefill and a message to show in it.
 */
sealed class ReferrerPopupIntent {
    data class ReferralStatus(val status: ReferralApiStatus) : ReferrerPopupIntent()
    data class ReferralDialog(val number: String?, val name: String?) : ReferrerPopupIntent()
}
