package mm.cws.telenor.app.mvp.model.multi_account.link_mgt

import android.graphics.Bitmap
import unnamed.JsonName

/**
 * Unlike the other fields, name and photo carry no JsonName annotation. All fields default to
 * null.
 */
data class LinkAccountsItem(

	@field:JsonName("voice")
	val voice: Voice? = null,

	@field:JsonName("mainBalance")
	val mainBalance: MainBalance? = null,

	@field:JsonName("data")
	val data: Data? = null,

	@field:JsonName("msisdn")
	val msisdn: String? = null,

	val name: String? = null,

	val photo: Bitmap? = null
)
