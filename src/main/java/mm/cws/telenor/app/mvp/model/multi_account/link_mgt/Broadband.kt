/*
 * Gson model for the broadband button's title and icon strings, both null when absent.
 */
package mm.cws.telenor.app.mvp.model.multi_account.link_mgt

import com.google.gson.annotations.SerializedName

data class Broadband(

	@field:SerializedName("buttonTitle")
	val buttonTitle: String? = null,

	@field:SerializedName("icon")
	val icon: String? = null
)
