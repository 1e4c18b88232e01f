/*
 * Gson model of a follow-up entry with title, description and link; inApp is an integer flag, not
 * a Boolean.
 */
package mm.cws.telenor.app.mvp.model.account

import com.google.gson.annotations.SerializedName

data class More(@SerializedName("description") var description: String? = null,
                @SerializedName("inApp") var inApp: Int? = null,
                @SerializedName("link") var link: String? = null,
                @SerializedName("title") var title: String? = null)
