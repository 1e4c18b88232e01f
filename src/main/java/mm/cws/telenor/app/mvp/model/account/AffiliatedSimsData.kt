package mm.cws.telenor.app.mvp.model.account

import unnamed.JsonName

/**
 * appSettings is typed Any?, so callers must check its runtime type before using it.
 */
data class AffiliatedSimsData(@JsonName("appSettings") var appSettings: Any? = null,
                              @JsonName("attribute") var attribute: AffiliatedSimsAttribute? = null,
                              @JsonName("responseLanguage") var responseLanguage: String? = null,
                              @JsonName("type") var type: String? = null)
