/*
 * Carries a single nullable URL string used when loading balance.
 */
package mm.cws.telenor.app.associate.data.model

data class BalanceLoad(
        val tpay_url: String?
)
