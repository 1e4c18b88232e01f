package unnamed

/** Receives the payment methods of the gateway's service list (TPayService items). */
fun interface TPayListResult {
    fun onResult(items: List<*>)
}
