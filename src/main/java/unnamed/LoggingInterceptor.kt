/*
 * Requires a RealInterceptorChain, opens an exchange for the call, then proceeds with a chain copy
 * carrying it.
 */
package unnamed

object LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        chain as RealInterceptorChain
        val exchange = chain.call.initExchange(chain)
        val connectedChain = chain.copy(exchange = exchange)

        return connectedChain.proceed(chain.request)
    }
}
