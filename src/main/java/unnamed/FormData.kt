/*
 * Holds thirteen text fields of a personal details form; only fullName is required, every other
 * field may be null.
 */
package unnamed

data class FormData(
    val fullName: String,
    val ageRange: String?,
    val gender: String?,
    val nationality: String?,
    val alternativeMsisdn: String?,
    val email: String?,
    val region: String?,
    val township: String?,
    val address: String?,
    val familySize: String?,
    val occupation: String?,
    val monthlyIncome: String?,
    val preferredCommChannel: String?
)
