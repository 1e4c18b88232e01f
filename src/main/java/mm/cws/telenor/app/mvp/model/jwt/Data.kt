package mm.cws.telenor.app.mvp.model.jwt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import unnamed.JsonName

/**
 * Every field is nullable with a null default, so callers must handle each one being absent.
 */
@Parcelize
data class Data(
    @JsonName("appSettings")
    val appSettings: AppSettings? = null,
    @JsonName("responseLanguage")
    val responseLanguage: String? = null,
    @JsonName("attribute")
    val attribute: Attribute? = null,
    @JsonName("type")
    val type: String? = null
) : Parcelable
