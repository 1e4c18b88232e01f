package mm.cws.telenor.app.mytune.data.model

import unnamed.JsonName

/**
 * In JSON these appear as RRBT and CRBT, not the Kotlin constant names.
 */
enum class ServiceTypes {
	@JsonName("RRBT")
	Rrbt,

	@JsonName("CRBT")
	Crbt
}
