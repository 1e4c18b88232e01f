/*
 * Holds a nullable list of exception ID strings and a nullable list of State entries.
 */
package mm.cws.telenor.app.mvp.model.dashboardv2

data class FlexiPlan(
    val exceptionIds: List<String?>?,
    val state: List<State?>?
)
