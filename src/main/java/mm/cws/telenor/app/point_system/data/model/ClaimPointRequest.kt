/*
 * Request payload carrying one non-null point-entry id.
 */
package mm.cws.telenor.app.point_system.data.model

data class ClaimPointRequest(
    val id : Int
)
