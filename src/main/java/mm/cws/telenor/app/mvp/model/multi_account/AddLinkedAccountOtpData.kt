package mm.cws.telenor.app.mvp.model.multi_account

import unnamed.JsonName

/**
 * appSettings is typed Any?, so readers must check its runtime type before using it.
 */
data class AddLinkedAccountOtpData(

    @field:JsonName("appSettings")
    var appSettings: Any? = null,

    @field:JsonName("attribute")
    var attribute: AddLinkedAccountOtpAttribute? = null,

    @field:JsonName("responseLanguage")
    var responseLanguage: String? = null,

    @field:JsonName("type")
    var type: String? = null
)
