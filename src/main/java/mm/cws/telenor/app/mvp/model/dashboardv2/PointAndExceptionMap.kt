/*
 * Groups one PointData per category with FlexiPlan and FlexiPlanGift exception data in one value;
 * every field is nullable, so callers must null-check each category before reading it.
 */
package mm.cws.telenor.app.mvp.model.dashboardv2

data class PointAndExceptionMap(
    val data: PointData?,
    val entertainment: PointData?,
    val flexiPlan: FlexiPlan?,
    val flexiPlanGift: FlexiPlanGift?,
    val game: PointData?,
    val pack: PointData?,
    val promo: PointData?,
    val shalshake: PointData?,
    val tpayRecharge: PointData?,
    val unlimitedentertainment: PointData?,
    val vas: PointData?,
    val voucherRecharge: PointData?
)
