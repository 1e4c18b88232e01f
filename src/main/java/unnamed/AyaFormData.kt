package unnamed

/** One field of the insurance form (BeneficiaryFormViewModel): its text and whether it is valid (drawn slate, else pink). */
data class FormData2<T>(val data: T, val isValid: Boolean)

/** The insurance form's identity document: an NRC (Myanmar) or a passport (Foreign). */
enum class UserType2 { Myanmar, Foreign }
