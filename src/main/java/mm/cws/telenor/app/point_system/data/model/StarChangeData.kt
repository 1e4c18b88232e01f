/*
 * Holds a star change amount with the star value, its label and validity text.
 */
package mm.cws.telenor.app.point_system.data.model

data class StarChangeData(
    val starChange: Int,
    val star: String,
    val starLabel: String,
    val validity: String
)
