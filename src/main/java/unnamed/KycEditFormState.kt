/*
 * Holds one immutable snapshot of a KYC edit form: text fields start empty, single choices start
 * null, and the selection and per-category form data maps are keyed by Int and start empty.
 */
package unnamed

 data class KycEditFormState(
    val fullName: String = "",
    val ageRangeKey: Int? = null,
    val genderKey: Int? = null,
    val nationalityKey: Int? = null,
    val alternativeMsisdn: String = "",
    val email: String = "",
    val regionKey: Int? = null,
    val townshipKey: Int? = null,
    val address: String = "",
    val familySizeKey: Int? = null,
    val occupationKey: Int? = null,
    val monthlyIncomeKey: Int? = null,
    val preferredCommChannelKey: Int? = null,
    val selectedCategoryKeys: Set<Int> = emptySet(),
    val categorySelections: Map<Int, Map<Int, Set<Int>>> = emptyMap(),
    val categoryFormData: Map<Int, Map<String, Any>> = emptyMap(),
)
