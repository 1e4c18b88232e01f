/*
 * Gson maps these two service kinds to and from "RRBT" and "CRBT".
 */
package mm.cws.telenor.app.mytune.data.model

import com.google.gson.annotations.SerializedName

enum class ServiceTypes {
	@SerializedName("RRBT")
	Rrbt,

	@SerializedName("CRBT")
	Crbt
}
