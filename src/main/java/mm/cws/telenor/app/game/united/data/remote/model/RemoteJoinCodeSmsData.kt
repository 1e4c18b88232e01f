package mm.cws.telenor.app.game.united.data.remote.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Every field defaults to null, so a partial payload still parses; attribute holds the SMS
 * message.
 */
data class RemoteJoinCodeSmsData(@JsonName("appSettings") val appSettings: CommonApiSettings? = null,
                                 @JsonName("responseLanguage") val responseLanguage: String? = null,
                                 @JsonName("attribute") val attribute: RemoteJoinCodeSms? = null,
                                 @JsonName("type") val type: String? = null)
