/*
 * Holds the category keys a user selected, empty by default.
 */
package unnamed

data class InterestFormData (
    val selectedCategoryKeys: Set<Any?> = emptySet(),
)
