/*
 * Pairs each dashboard section kind with a fixed string key, for example BUY_AGAIN with
 * "buyAgain".
 */
package mm.cws.telenor.app.mvp.model.dashboardv2

enum class SectionType(val type: String) {
    CARDS("cards"),
    BALANCE("balance"),
    PROMO("promo"),
    SPECIAL_APP_CHURN_INFO("specialAppChurnInfo"),
    BUY_NOW("buyNow"),
    BUY_AGAIN("buyAgain");
}
