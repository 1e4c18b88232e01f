/*
 * Holds nullable lists of exception ids, extras and states, where elements may be null.
 */
package mm.cws.telenor.app.mvp.model.dashboardv2

data class PointData(
    val exceptionIds: List<String?>?,
    val extra: List<Extra>?,
    val state: List<State?>?
)
