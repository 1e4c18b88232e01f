/*
 * Gson maps these three caller actions to "CREATE", "UPDATE" and "DELETE".
 */
package mm.cws.telenor.app.mytune.data.model

import com.google.gson.annotations.SerializedName

enum class SpecialCallerActions {
	@SerializedName("CREATE")
	Create,

	@SerializedName("UPDATE")
	Update,

	@SerializedName("DELETE")
	Delete
}
