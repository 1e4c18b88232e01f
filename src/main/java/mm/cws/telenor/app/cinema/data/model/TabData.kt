package mm.cws.telenor.app.cinema.data.model

import unnamed.JsonName

/**
 * Nullable isDefault means a missing flag is distinct from zero. Kotlin callers omitting tab get
 * MAHAR.
 */
data class TabData(
        @JsonName("name")  val name: String,
        @JsonName("isDefault") val isDefault: Int?,
        @JsonName("tab")  val tab: TabNames = TabNames.MAHAR
)
