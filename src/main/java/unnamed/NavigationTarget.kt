package unnamed

/**
 * Where a cinema subscription request leads (CinemaViewModel.changeSubscription): the details on
 * 200, the one-time code on 202, nowhere otherwise; it carries the response's request id, title
 * and message to that screen.
 */
enum class NavigationTarget {
    NAVIGATE_TO_DETAILS,
    NAVIGATE_TO_OTP,
    NAVIGATE_TO_NONE;

    var requestId: Int? = null
    var title: String? = null
    var message: String? = null
}
