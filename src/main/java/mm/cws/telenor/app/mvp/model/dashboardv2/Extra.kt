/*
 * Pairs a nullable offer id with a nullable StarStatus value.
 */
package mm.cws.telenor.app.mvp.model.dashboardv2

data class Extra(
	val offerId: String?,
	val starStatus: StarStatus?
)
