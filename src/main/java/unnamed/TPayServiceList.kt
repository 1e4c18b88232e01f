package unnamed

/** The payment methods of the T Pay service list, as the top-up screen shows them. */
data class TPayServiceList(val services: List<TPayService>)
