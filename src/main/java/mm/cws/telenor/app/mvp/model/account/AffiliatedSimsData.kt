/*
 * Gson model of the data envelope: the attribute payload plus response type and language.
 */
package mm.cws.telenor.app.mvp.model.account

import com.google.gson.annotations.SerializedName

/**
 * appSettings is typed Any, so Gson builds untyped maps, lists or primitives.
 */
data class AffiliatedSimsData(@SerializedName("appSettings") var appSettings: Any? = null,
                              @SerializedName("attribute") var attribute: AffiliatedSimsAttribute? = null,
                              @SerializedName("responseLanguage") var responseLanguage: String? = null,
                              @SerializedName("type") var type: String? = null)
