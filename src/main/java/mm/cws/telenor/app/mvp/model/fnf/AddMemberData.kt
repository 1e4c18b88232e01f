package mm.cws.telenor.app.mvp.model.fnf

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Wraps an AddMemberAttribute with settings and language; every part may be null.
 */
data class AddMemberData(

    @JsonName("appSettings") var appSettings: CommonApiSettings? = null,
    @JsonName("attribute") var attribute: AddMemberAttribute? = null,
    @JsonName("responseLanguage") var responseLanguage: String? = null,
    @JsonName("type") var type: String? = null

)
