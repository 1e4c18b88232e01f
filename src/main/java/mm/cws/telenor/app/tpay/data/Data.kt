package mm.cws.telenor.app.tpay.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Every field is nullable with a default, so keys absent from the JSON are read as null.
 */
@Parcelize
data class Data(
        @JsonName("appSettings")
        val appSettings: CommonApiSettings? = null,
        @JsonName("responseLanguage")
        val responseLanguage: String? = null,
        @JsonName("attribute")
        val attribute: Attribute? = null,
        @JsonName("type")
        val type: String? = null
) : Parcelable
