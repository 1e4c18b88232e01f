/*
 * Has the same shape as FlexiPlan: nullable exception ID strings plus nullable State entries.
 */
package mm.cws.telenor.app.mvp.model.dashboardv2

data class FlexiPlanGift(
    val exceptionIds: List<String?>?,
    val state: List<State?>?
)
