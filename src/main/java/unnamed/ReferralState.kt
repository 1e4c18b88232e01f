package unnamed

/**
 * The referral request's state: Idle before any request, Loading while one runs, then its result.
 */
sealed class ReferralState {
    object Idle : ReferralState()
    object Loading : ReferralState()
    data class Success<T>(val data: T) : ReferralState()
    data class Error(val data: Throwable) : ReferralState()
}
