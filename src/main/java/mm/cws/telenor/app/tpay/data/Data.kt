/*
 * Models an invoice response's data object: app settings the view model applies, the invoice
 * attribute it returns, and the response language and type, each null if absent.
 */
package mm.cws.telenor.app.tpay.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

@Parcelize
data class Data(
        @SerializedName("appSettings")
        val appSettings: CommonApiSettings? = null,
        @SerializedName("responseLanguage")
        val responseLanguage: String? = null,
        @SerializedName("attribute")
        val attribute: Attribute? = null,
        @SerializedName("type")
        val type: String? = null
) : Parcelable
