package mm.cws.telenor.app.data.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings

import unnamed.JsonName

/**
 * attribute carries the payload typed by T; every field is nullable and defaults to null.
 */
data class Data<T>(
    @JsonName("appSettings")
    var appSettings: CommonApiSettings? = null,
    @JsonName("attribute")
    var attribute: T? = null,
    @JsonName("responseLanguage")
    var responseLanguage: String? = null,
    @JsonName("type")
    var type: String? = null,
    @JsonName("relationships")
    val relationships: Relationships? = null,
)
