package unnamed

/**
 * Both fields default to null, so a missing key leaves the field null.
 */
data class FifaWorldCupPopupData(

	@field:mp7("title")
	val title: String? = null,

	@field:mp7("message")
	val message: String? = null,
)
