package mm.cws.telenor.app.mvp.model.multi_account.link_mgt

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, name and photo carry no SerializedName annotation. All fields default to
 * null.
 */
data class LinkAccountsItem(

	@field:SerializedName("voice")
	val voice: Voice? = null,

	@field:SerializedName("mainBalance")
	val mainBalance: MainBalance? = null,

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("msisdn")
	val msisdn: String? = null,

	val name: String? = null,

	val photo: Bitmap? = null
)
