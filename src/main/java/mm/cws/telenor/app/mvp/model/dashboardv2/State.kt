/*
 * Pairs a nullable integer price with a nullable per-tier star breakdown.
 */
package mm.cws.telenor.app.mvp.model.dashboardv2

data class State(
    val price: Int?,
    val starStatus: StarStatus?
)
