package mm.cws.telenor.app.mytune.data.model

import unnamed.JsonName

/**
 * In JSON these appear as CREATE, UPDATE and DELETE.
 */
enum class SpecialCallerActions {
	@JsonName("CREATE")
	Create,

	@JsonName("UPDATE")
	Update,

	@JsonName("DELETE")
	Delete
}
