/*
 * One nullable integer for each star tier, from welcome through titanium.
 */
package mm.cws.telenor.app.mvp.model.dashboardv2

data class StarStatus(
    val bronze: Int?,
    val gold: Int?,
    val platinum: Int?,
    val silver: Int?,
    val titanium: Int?,
    val welcome: Int?
)
